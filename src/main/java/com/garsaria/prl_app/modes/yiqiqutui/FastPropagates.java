/*
 * Bundles one page of promotion tasks with the ad settings for their screen, so a single reply
 * carries both.
 */
package com.garsaria.prl_app.modes.yiqiqutui;

import com.garsaria.prl_app.modes.home.ListOrDetailAddata;
import java.util.List;

/**
 * A page of promotion tasks with the screen's ad settings.
 */
public class FastPropagates {

    private ListOrDetailAddata listOrDetailAddata;
    /**
     * Null until set; for a caller, an empty page and an absent list are two different cases.
     */
    private List<FastPropagatesList> list;

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }

    public List<FastPropagatesList> getList() {
        return list;
    }

    public void setList(List<FastPropagatesList> list) {
        this.list = list;
    }
}
