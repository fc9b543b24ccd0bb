/*
 * Holds one item's detail record: type names, an id, a contact number, body text, a click count,
 * images, declaration text, share data, an advert block and a receive flag. It is a plain holder
 * with getters and setters. The list and nested objects are stored by reference and start null.
 */
package com.garsaria.prl_app.modes.home;

import java.util.List;

public class InfoDetailById {

    private String infoSubTypeName;
    private String tuiguangUrl;
    private String infId;
    private String mobile;
    private String infoTypeName;
    private String content;
    /**
     * Click count is a String, so numeric use needs parsing first.
     */
    private String clickCount;
    /**
     * Null until set, so callers iterating it must check for null; an empty list means no images.
     */
    private List<ImageList> imageList;
    private String declareContent;
    private ShareData shareData;
    /**
     * Same ListOrDetailAddata type that Favourite wraps, stored by reference.
     */
    private ListOrDetailAddata listOrDetailAddata;
    /**
     * An int flag that defaults to 0 when never set.
     */
    private int isCanReceive;

    public String getInfoSubTypeName() {
        return infoSubTypeName;
    }

    public void setInfoSubTypeName(String infoSubTypeName) {
        this.infoSubTypeName = infoSubTypeName;
    }

    public String getTuiguangUrl() {
        return tuiguangUrl;
    }

    public void setTuiguangUrl(String tuiguangUrl) {
        this.tuiguangUrl = tuiguangUrl;
    }

    public String getInfId() {
        return infId;
    }

    public void setInfId(String infId) {
        this.infId = infId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInfoTypeName() {
        return infoTypeName;
    }

    public void setInfoTypeName(String infoTypeName) {
        this.infoTypeName = infoTypeName;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImageList.
     */
    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }

    public String getDeclareContent() {
        return declareContent;
    }

    public void setDeclareContent(String declareContent) {
        this.declareContent = declareContent;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public int getIsCanReceive() {
        return isCanReceive;
    }

    public void setIsCanReceive(int isCanReceive) {
        this.isCanReceive = isCanReceive;
    }
}
