/*
 * Holds an earnings summary: the total income text, a declaration text, a list of IncomeItemData,
 * a list of InexItemData and one ListOrDetailAddata object. There is no logic. Each field has its
 * own getter and setter, nothing is copied, and unset fields stay null.
 */
package com.garsaria.prl_app.modes.mine;

import com.garsaria.prl_app.modes.home.ListOrDetailAddata;

import java.util.List;

public class SurplusAmount {

    /**
     *
     * "totalIncomeAmount": "0", 總收益
     * "declareContent": "@我的收益：我的收益@收益仆币：12.12", 协议内容
     * List<IncomeItemData>list;収益
     * List<InexItemData>listData;支出
     *
     * "list":
     * {
     * "top": "39", 筛选项
     * "down": "43" 年月利
     * }
     * "listData":
     * {
     * "top": "49", 筛选项
     * "down": "57" 年月利
     * }
     *
     *ListOrDetailAddata  listOrDetailAddata;测试数据
     */

    private String totalIncomeAmount;
    private String declareContent;
    /**
     * The block above names these two lists list and listData; here they are held as
     * incomeItemData and inexItemData, and only their element types tell them apart.
     */
    private List<IncomeItemData>incomeItemData;
    private List<InexItemData>inexItemData;
    private ListOrDetailAddata listOrDetailAddata;

    public List<IncomeItemData> getIncomeItemData() {
        return incomeItemData;
    }

    public void setIncomeItemData(List<IncomeItemData> incomeItemData) {
        this.incomeItemData = incomeItemData;
    }

    public List<InexItemData> getInexItemData() {
        return inexItemData;
    }

    public void setInexItemData(List<InexItemData> inexItemData) {
        this.inexItemData = inexItemData;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }

    /**
     * The total is text, as the sample "0" shows, so parse it before any arithmetic.
     */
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


}
