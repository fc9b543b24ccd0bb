/*
 * Pairs a per-row count with a list of MiddleTopDataList entries, and MainHomeData keeps a list of
 * these. If showNumberPerrow is never set it stays 0, and nothing here checks it.
 */
package com.garsaria.prl_app.modes.home;

import java.util.List;

public class MiddleTopData {
    private int showNumberPerrow; // 每行显示数量
    private List<MiddleTopDataList> dataList;

    public int getShowNumberPerrow() {
        return showNumberPerrow;
    }

    public void setShowNumberPerrow(int showNumberPerrow) {
        this.showNumberPerrow = showNumberPerrow;
    }

    public List<MiddleTopDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<MiddleTopDataList> dataList) {
        this.dataList = dataList;
    }
}
