package com.garsaria.prl_app.modes.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the home list for an info type. It travels in a Bundle (AdvertCsjFragment), so it is
 * Serializable.
 */
public class GetAdvList implements Serializable {

    /**
     * Primitive ints, so a reply that omits either reads as 0.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Non-empty on the "latest" page when the promotion header row is to be shown.
     */
    private String tagLabel;
    /**
     * Java serialization writes these fields too, so ItemDataList and ListOrDetailAddata must also
     * be Serializable, or the Bundle write fails with NotSerializableException.
     */
    private List<ItemDataList> list;
    /**
     * Ad settings for this list; read without a null check.
     */
    private ListOrDetailAddata listOrDetailAddata;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public List<ItemDataList> getList() {
        return list;
    }

    public void setList(List<ItemDataList> list) {
        this.list = list;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }
}
