/*
 * Holds one wallet record as four strings: when it was processed, its label, its value and a code,
 * all kept as received with no parsing.
 */
package com.garsaria.prl_app.modes.mine;

import java.io.Serializable;

/**
 * One income or expense record of the wallet; labelCode "1" marks income.
 */
public class InexItemData implements Serializable {

    /**
     * The date is a plain string, so any ordering or formatting of records is left to the caller.
     */
    private String processDate;
    private String labelName;
    private String labelValue;
    /**
     * The code is compared as text, so a numeric-looking code needs string equality rather than an
     * int comparison.
     */
    private String labelCode;

    public String getProcessDate() {
        return processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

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
