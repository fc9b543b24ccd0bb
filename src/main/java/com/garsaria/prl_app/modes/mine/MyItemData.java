/*
 * Holds one response for a publish screen: three lists of Hihihui (list, listData and
 * tuilinkData), the text declareContent and one ListOrDetailAddata object. Each field is reached
 * only through its getter and setter, with no checks or copies. Unset fields stay null, so a
 * caller should test for null before iterating.
 */
package com.garsaria.prl_app.modes.mine;

import com.garsaria.prl_app.modes.home.Hihihui;
import com.garsaria.prl_app.modes.home.ListOrDetailAddata;

import java.util.List;

public class MyItemData {
    /**
     * 发布中心後臺返回的數據
     *  List<Hihihui>list;
     List<Hihihui>listData;

     "declareContent":"指南" ,//指南内容

     "listOrDetailAddata" :ListOrDetailAddata addata;//測試數據

     List<Hihihui>tuilinkData;//推廣中心
     */
    private List<Hihihui> list;
    /**
     * listData and list have the same element type, and nothing in this class decides which one a
     * caller reads.
     */
    private List<Hihihui> listData;
    private String declareContent;
    private ListOrDetailAddata listOrDetailAddata;
    private List<Hihihui> tuilinkData;

    public List<Hihihui> getListData() {
        return listData;
    }

    public void setListData(List<Hihihui> listData) {
        this.listData = listData;
    }

    public List<Hihihui> getList() {
        return list;
    }

    public void setList(List<Hihihui> list) {
        this.list = list;
    }

    public String getDeclareContent() {
        return declareContent;
    }

    public void setDeclareContent(String declareContent) {
        this.declareContent = declareContent;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }
    public List<Hihihui> getTuilinkData() {
        return tuilinkData;
    }

    public void setTuilinkData(List<Hihihui> tuilinkData) {
        this.tuilinkData = tuilinkData;
    }
}
