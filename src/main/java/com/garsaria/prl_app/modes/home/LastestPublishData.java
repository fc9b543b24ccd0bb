/*
 * Holds one recently published item: images, contact number, id, content, type codes, click count,
 * subtype name and publish time. All are Strings with plain getters and setters.
 */
package com.garsaria.prl_app.modes.home;

public class LastestPublishData {

    /**
     * imgUrl and imageUrl are separate fields, and setting one leaves the other unchanged. Readers
     * must pick whichever one the data fills.
     */
    private String imgUrl;
    private String imageUrl;
    private String mobile;
    private String id;
    private String content;
    private String infoTypeCode;
    /**
     * Stored as given, with no set of allowed codes enforced.
     */
    private String favoDatasrcTypeCode;
    /**
     * Count kept as text, so it must be parsed before any arithmetic.
     */
    private String clickCount ;

    private String infoSubTypeName ;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInfoSubTypeName() {
        return infoSubTypeName;
    }

    public void setInfoSubTypeName(String infoSubTypeName) {
        this.infoSubTypeName = infoSubTypeName;
    }

    /**
     * Publish time as raw text; nothing here parses or formats it.
     */
    private String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getFavoDatasrcTypeCode() {
        return favoDatasrcTypeCode;
    }

    public void setFavoDatasrcTypeCode(String favoDatasrcTypeCode) {
        this.favoDatasrcTypeCode = favoDatasrcTypeCode;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getInfoTypeCode() {
        return infoTypeCode;
    }

    public void setInfoTypeCode(String infoTypeCode) {
        this.infoTypeCode = infoTypeCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
