/*
 * Holds one icon entry for a type: its code, its image URL and its display name, all Strings with
 * plain accessors and no checks.
 */
package com.garsaria.prl_app.modes.home;

/**
 * @Description 顶部图标按钮实体类
 */
public class InfoTypeImageData {

    /**
     * Stored as text, so matching against other codes is by string value.
     */
    private String infoTypeCode;
    private String imageUrl;
    private String infoTypeName;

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
