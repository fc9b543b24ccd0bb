/*
 * Holds one wallet balance row as three strings: a label, its value and a code. Being
 * Serializable, it can travel as an Intent extra or inside a Bundle.
 */
package com.garsaria.prl_app.modes.mine;

import java.io.Serializable;

/**
 * One balance row of the wallet. It travels to the withdraw screen inside SurplusAmountList.
 */
public class IncomeItemData implements Serializable {

    private String labelName;
    /**
     * The value is kept as text, so no amount is parsed, rounded or range-checked here.
     */
    private String labelValue;
    private String labelCode;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }
}
