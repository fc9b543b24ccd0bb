/*
 * Wraps one row of an earnings list: a type code plus either an IncomeItemData and an
 * InexItemData, or a total amount and a declaration text. Each constructor fills only one of these
 * two groups, and the fields of the other group stay null until their setters are called.
 */
package com.garsaria.prl_app.modes.mine;

import java.io.Serializable;

/**
 * An instance can be serialized only if the IncomeItemData and InexItemData it holds are
 * serializable too; otherwise writing throws NotSerializableException.
 */
public class SurplusAmountList implements Serializable{
    private  int type;
    private IncomeItemData incomeItemData;
    private  InexItemData inexItemData;
    private String totalIncomeAmount;
    private String declareContent;

    public SurplusAmountList(int type, IncomeItemData incomeItemData, InexItemData inexItemData) {
        this.type = type;
        this.incomeItemData = incomeItemData;
        this.inexItemData = inexItemData;
    }

    public String getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public void setTotalIncomeAmount(String totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public String getDeclareContent() {
        return declareContent;
    }

    public void setDeclareContent(String declareContent) {
        this.declareContent = declareContent;
    }

    /**
     * Leaves both item fields null, so code reading a row built this way must check getType before
     * it uses getIncomeItemData or getInexItemData.
     */
    public SurplusAmountList(String totalIncomeAmount, String declareContent, int type) {
        this.totalIncomeAmount = totalIncomeAmount;
        this.declareContent=declareContent;
        this.type = type;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public IncomeItemData getIncomeItemData() {
        return incomeItemData;
    }

    public void setIncomeItemData(IncomeItemData incomeItemData) {
        this.incomeItemData = incomeItemData;
    }

    public InexItemData getInexItemData() {
        return inexItemData;
    }

    public void setInexItemData(InexItemData inexItemData) {
        this.inexItemData = inexItemData;
    }
}
