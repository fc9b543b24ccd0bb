/*
 * Holds advert display settings for a list or detail view. These are a size, whether to show an
 * ad, whether it is an SDK ad, an image and a link, an SDK type code and a per-row count. It is
 * Serializable, and since every field is a primitive or a String, the whole object serializes
 * without extra handling.
 */
package com.garsaria.prl_app.modes.home;

import java.io.Serializable;

public class ListOrDetailAddata implements Serializable {

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Both sizes default to 0 when unset, so any ratio computed from them must handle zero.
     */
    private int width;
    private int height;

    public boolean isShowad() {
        return isShowad;
    }

    public void setShowad(boolean showad) {
        isShowad = showad;
    }

    public boolean isSdkad() {
        return isSdkad;
    }

    public void setSdkad(boolean sdkad) {
        isSdkad = sdkad;
    }

    /**
     * Both flags default to false when unset.
     */
    private boolean isShowad;
    private boolean isSdkad;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getH5linkUrl() {
        return h5linkUrl;
    }

    public void setH5linkUrl(String h5linkUrl) {
        this.h5linkUrl = h5linkUrl;
    }

    private String imageUrl;
    private String h5linkUrl;

    public String getSdkadTypeCode() {
        return sdkadTypeCode;
    }

    public void setSdkadTypeCode(String sdkadTypeCode) {
        this.sdkadTypeCode = sdkadTypeCode;
    }

    private String sdkadTypeCode;

    public int getShowCountPerrow() {
        return showCountPerrow;
    }

    public void setShowCountPerrow(int showCountPerrow) {
        this.showCountPerrow = showCountPerrow;
    }

    /**
     * Defaults to 0 when unset.
     */
    private int showCountPerrow;


}
