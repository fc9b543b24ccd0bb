/*
 * Holds the fields of one promotion entry, each read and written only through its own getter and
 * setter. Nothing in the class computes, converts or validates a value, so any parsing or
 * defaulting is left to the code that reads it.
 */
package com.garsaria.prl_app.modes.home;

/**
 * One promotion entry: an image row of the haihaihui list, or a promotion link of "my links".
 */
public class Hihihui {

    /**
     * Every String field starts as null and stays null until its setter is called. No getter puts
     * in a default.
     */
    private String title;
    private String buttonLabel;
    private String receivedDes;
    private String dateStr;
    private String remark;
    private String tuilinkId;
    private String tuilinkUrl;
    private String copyUrl;
    private String shareUrl;
    private String shareImage;
    private String imgUrl;
    /**
     * Width and height are numeric strings; the list scales the image by them.
     */
    private String imgWidth;
    /**
     * The height is kept as a String, like the width, so a caller must parse both before scaling.
     * Nothing here guards against a null or non-numeric value.
     */
    private String imgHeight;
    private String linkUrl;
    /**
     * Set by the client: true for rows of the unclaimed tab, false for the claimed tab.
     */
    private boolean status;

    public String getTitle() {
        return title;
    }

    /**
     * The setters store the value exactly as given, with no trimming or checks. This holds for
     * every setter in the class.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getReceivedDes() {
        return receivedDes;
    }

    public void setReceivedDes(String receivedDes) {
        this.receivedDes = receivedDes;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTuilinkId() {
        return tuilinkId;
    }

    public void setTuilinkId(String tuilinkId) {
        this.tuilinkId = tuilinkId;
    }

    public String getTuilinkUrl() {
        return tuilinkUrl;
    }

    public void setTuilinkUrl(String tuilinkUrl) {
        this.tuilinkUrl = tuilinkUrl;
    }

    public String getCopyUrl() {
        return copyUrl;
    }

    public void setCopyUrl(String copyUrl) {
        this.copyUrl = copyUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns the raw string, so a caller that scales by it must parse it first.
     */
    public String getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Returns false, the Java default for a boolean field, until setStatus(true) is called, so a
     * row that is never set counts as the claimed tab.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
