/*
 * Describes one menu tile by its name, a menu code, a data code, an image address and a link
 * address; all five are strings held exactly as given.
 */
package com.garsaria.prl_app.modes.mine;

import java.io.Serializable;

/**
 * A tile of the personal center. It travels in Intents, so it is Serializable.
 */
public class ModelData implements Serializable {

    /**
     * The class declares no serialVersionUID, so adding, removing or retyping a field changes the
     * generated id, and a copy written with the old shape can no longer be read back.
     */
    private String menuName;
    private String menuCode;
    private String dataCode;
    private String imgUrl;
    private String linkUrl;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
