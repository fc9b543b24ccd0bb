/*
 * Describes one grid module as a group code, a text label and an image with its pixel size; the
 * class only stores these values and hands them back through getters and setters.
 */
package com.garsaria.prl_app.modes.main;

/**
 * One module of the (unused) home module grid.
 */
public class HomeModule {

    private String groupCode;
    private String textLabel;
    private String imgUrl;
    /**
     * The image size is held as two ints that default to 0, so a module never sized reports 0 for
     * both, and a caller scaling by them has to handle that case.
     */
    private int imgWidth;
    private int imgHeight;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getTextLabel() {
        return textLabel;
    }

    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
