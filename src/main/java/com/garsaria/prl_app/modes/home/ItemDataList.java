package com.garsaria.prl_app.modes.home;

import java.io.Serializable;

/**
 * One published info item of the home lists. It travels in Intents to the detail and complaint
 * screens, so it is Serializable.
 */
public class ItemDataList implements Serializable {

    /**
     * Java serialization writes every field when the item is put in an Intent, so a new field of a
     * non-Serializable type breaks the hand-off to the detail and complaint screens.
     */
    private String id;
    private String favoDatasrcTypeCode;
    private String infoSubTypeName;
    private String content;
    /**
     * Parsed with Uri.parse, so the server sends "" rather than null when there is no image.
     */
    private String imgUrl;
    /**
     * Count and time are kept as text and no arithmetic is done on them here.
     */
    private String clickCount;
    private String publishTime;
    private String mobile;
    /**
     * 1 when the item is pinned.
     */
    private int isTop;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFavoDatasrcTypeCode() {
        return favoDatasrcTypeCode;
    }

    public void setFavoDatasrcTypeCode(String favoDatasrcTypeCode) {
        this.favoDatasrcTypeCode = favoDatasrcTypeCode;
    }

    public String getInfoSubTypeName() {
        return infoSubTypeName;
    }

    public void setInfoSubTypeName(String infoSubTypeName) {
        this.infoSubTypeName = infoSubTypeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
}
