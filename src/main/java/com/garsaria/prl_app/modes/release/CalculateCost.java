/*
 * Holds a cost summary as plain strings: two amounts, each with its own display label, plus a list
 * of name/value rows of the inner ItemList type. The getters and setters only read and write
 * fields. Nothing is computed, checked or formatted here, so an amount arrives as text and is
 * returned exactly as it was stored.
 */
package com.garsaria.prl_app.modes.release;

import java.util.List;

public class CalculateCost {
    private List<ItemList> itemList;

    public String getTradeMoneyLabel() {
        return tradeMoneyLabel;
    }

    public void setTradeMoneyLabel(String tradeMoneyLabel) {
        this.tradeMoneyLabel = tradeMoneyLabel;
    }

    public String getRealPriceLabel() {
        return realPriceLabel;
    }

    public void setRealPriceLabel(String realPriceLabel) {
        this.realPriceLabel = realPriceLabel;
    }

    private String realPriceLabel;//实付金额
    private String tradeMoneyLabel;//结算金额

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    private String tradeMoney;//结算金额
    private String realPrice;//实付金额

    /**
     * ItemList is a non-static inner class, so each instance needs an enclosing CalculateCost. It
     * holds one label name and its value, both as strings.
     */
    public class ItemList {
        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelValue(String labelValue) {
            this.labelValue = labelValue;
        }

        private String labelName;
        private String labelValue;

        public String getLabelName() {
            return labelName;
        }

        public String getLabelValue() {
            return labelValue;
        }
    }
}
