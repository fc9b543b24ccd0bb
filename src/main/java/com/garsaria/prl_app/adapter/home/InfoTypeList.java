/*
 * Serializable holder for one info type: a code, an image URL and a display name, each readable
 * and writable through plain getters and setters.
 */
package com.garsaria.prl_app.adapter.home;

import java.io.Serializable;

public class InfoTypeList implements Serializable {
    private String infoTypeCode;
    private String imageUrl;
    private String infoTypeName;

    /**
     * The no-argument constructor leaves all three fields null, for callers that fill them later
     * through the setters.
     */
    public InfoTypeList() {
    }

    public InfoTypeList(String infoTypeCode, String imageUrl, String infoTypeName) {
        this.infoTypeCode = infoTypeCode;
        this.imageUrl = imageUrl;
        this.infoTypeName = infoTypeName;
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

    public String getInfoTypeName() {
        return infoTypeName;
    }

    public void setInfoTypeName(String infoTypeName) {
        this.infoTypeName = infoTypeName;
    }
}
