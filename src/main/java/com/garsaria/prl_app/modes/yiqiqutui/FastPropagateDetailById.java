/*
 * Data holder for one detail record: content text, a declare text, a tuiguangUrl string, a
 * red-packet id, a type code, an ad data object and a list of images. It only stores and returns
 * values. No field is checked or defaulted, so any field never set stays null. Here
 * favoDatasrcTypeCode is a String, while FastPropagatesList keeps a field of the same name as an
 * int, so code that moves the value between them must convert it.
 */
package com.garsaria.prl_app.modes.yiqiqutui;

import com.garsaria.prl_app.modes.home.ImageList;
import com.garsaria.prl_app.modes.home.ListOrDetailAddata;

import java.util.List;

public class FastPropagateDetailById {
    private String favoDatasrcTypeCode;

    public String getTuiguangUrl() {
        return tuiguangUrl;
    }

    private  String tuiguangUrl;//立即推广
    private  String redpacketId;
    private String content;//内容
    /**
     * listOrDetailAddata and imageList reuse types from the home package, so any change to those
     * types also changes the shape of this record.
     */
    private ListOrDetailAddata listOrDetailAddata;
    private List<ImageList> imageList;
    private String declareContent;

    public String getDeclareContent() {
        return declareContent;
    }

    public void setDeclareContent(String declareContent) {
        this.declareContent = declareContent;
    }

    public void setTuiguangUrl(String tuiguangUrl) {
        this.tuiguangUrl = tuiguangUrl;
    }

    public String getFavoDatasrcTypeCode() {
        return favoDatasrcTypeCode;
    }

    public void setFavoDatasrcTypeCode(String favoDatasrcTypeCode) {
        this.favoDatasrcTypeCode = favoDatasrcTypeCode;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }
}
