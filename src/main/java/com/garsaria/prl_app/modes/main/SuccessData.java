/*
 * Describes one bottom-menu entry: codes, icon URLs for the selected and unselected states, a name
 * and a link, an int native flag, several string flags, account fields such as token, openId and
 * sign, and a nested BloosData of ad switches. It is only getters and setters, and no field is
 * derived from another. Unset strings and objects are null, the int defaults to 0 and the boolean
 * to false. The enclosing class and BloosData both implement Serializable.
 */
package com.garsaria.prl_app.modes.main;

import java.io.Serializable;

/**
 * @Desc 底部按钮标题
 */
public class SuccessData implements Serializable {

    private String menuCode;
    private String dataCode;
    private String selectedImgUrl;
    private String unselectedImgUrl;
    private String menuName;
    private String linkUrl;
    /**
     * This is an int, not a boolean, and nothing here interprets its values. It is 0 when never
     * set.
     */
    private int isUseNative;
    /**
     * isFree and isAgreeLaw are Strings rather than booleans. They are stored as given, with no
     * parsing, and are null when absent, so callers must compare text.
     */
    private String isFree;
    private String isAgreeLaw;// 是否同意
    private String nextPageNo;
    private String subscribeUrl;
    private String token;
    private String openId;
    private String sign;
    private String recommendQrcodeUrl;
    /**
     * The field is named isNeedLogin but its accessors are isNeedLogin and setNeedLogin, so
     * JavaBeans tools see a property called needLogin. Mappers that read fields directly, such as
     * Gson, use the key isNeedLogin instead. Renaming either side changes which name each kind of
     * mapper expects.
     */
    private boolean isNeedLogin;
    private BloosData bloosData;

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsAgreeLaw(String isAgreeLaw) {
        this.isAgreeLaw = isAgreeLaw;
    }

    public String getIsAgreeLaw() {
        return isAgreeLaw;
    }

    public void setNextPageNo(String nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getNextPageNo() {
        return nextPageNo;
    }

    public void setRecommendQrcodeUrl(String recommendQrcodeUrl) {
        this.recommendQrcodeUrl = recommendQrcodeUrl;
    }

    public String getRecommendQrcodeUrl() {
        return recommendQrcodeUrl;
    }

    public void setSubscribeUrl(String subscribeUrl) {
        this.subscribeUrl = subscribeUrl;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    /**
     * headImgUrl sits between methods rather than with the other fields. Java field order here
     * does not change behavior, and the field still starts null.
     */
    private String headImgUrl;

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setSelectedImgUrl(String selectedImgUrl) {
        this.selectedImgUrl = selectedImgUrl;
    }

    public String getSelectedImgUrl() {
        return selectedImgUrl;
    }

    public void setUnselectedImgUrl(String unselectedImgUrl) {
        this.unselectedImgUrl = unselectedImgUrl;
    }

    public String getUnselectedImgUrl() {
        return unselectedImgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setIsUseNative(int isUseNative) {
        this.isUseNative = isUseNative;
    }

    public int getIsUseNative() {
        return isUseNative;
    }

    public BloosData getBloosData() {
        return bloosData;
    }

    public void setBloosData(BloosData bloosData) {
        this.bloosData = bloosData;
    }

    /**
     * @Desc 广告控制
     */
    public class BloosData implements Serializable {

        /**
         * BloosData is a non-static inner class, so every instance is bound to an enclosing
         * SuccessData. Outside code must create one with successData.new BloosData(), and
         * serializing it also writes the outer SuccessData through the hidden reference. The four
         * ad switches default to false when never set.
         */
        private boolean BANNER_AD;
        private boolean FAST_PUBLISH_AD;
        private boolean GENERAL_PUBLISH_AD;
        private boolean REDPACKET_AD;
        /**
         * The only non-boolean field in BloosData: a plain string, stored unchanged and null when
         * absent.
         */
        private String declareContent;

        public String getDeclareContent() {
            return declareContent;
        }

        public void setDeclareContent(String declareContent) {
            this.declareContent = declareContent;
        }

        public boolean isBANNER_AD() {
            return BANNER_AD;
        }

        public void setBANNER_AD(boolean bannerAd) {
            BANNER_AD = bannerAd;
        }

        public boolean isFAST_PUBLISH_AD() {
            return FAST_PUBLISH_AD;
        }

        public void setFAST_PUBLISH_AD(boolean fastPublishAd) {
            FAST_PUBLISH_AD = fastPublishAd;
        }

        public boolean isGENERAL_PUBLISH_AD() {
            return GENERAL_PUBLISH_AD;
        }

        public void setGENERAL_PUBLISH_AD(boolean generalPublishAd) {
            GENERAL_PUBLISH_AD = generalPublishAd;
        }

        public boolean isREDPACKET_AD() {
            return REDPACKET_AD;
        }

        public void setREDPACKET_AD(boolean redpacketAd) {
            REDPACKET_AD = redpacketAd;
        }

    }
}
