package com.garsaria.prl_app.modes.login;

/**
 * Image captcha: the image as base64 and the key it is filed under.
 */
public class ImgCodeEntity {

    private String imgStr;
    /**
     * imgKey goes back with the typed answer, so it must come from the same reply as the image
     * shown.
     */
    private String imgKey;

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }
}
