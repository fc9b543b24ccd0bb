/*
 * Carries one city-scoped banner advert record as String fields with getters and setters. It
 * covers dates, place names, URLs, flags, paging and request values such as token, sign and
 * openId. Nothing is parsed or validated, and every field starts null until set.
 */
package com.garsaria.prl_app.modes.home;

public class BannerAdvertByCity {

    /**
     * publishDate and endTime are unparsed text, so comparing or ordering them is left to callers.
     */
    private String publishDate;
    private String endTime;
    private String  provinceName;
    private String cityName;
    private String   bannerAdvertId;
    /**
     * bannerUrl, h5Url, headImgUrl, subscribeUrl and recommendQrcodeUrl are kept exactly as given,
     * and no URL format is checked.
     */
    private String  bannerUrl;
    private String h5Url;
    /**
     * isPay, isFree and isAgreeLaw are Strings rather than booleans, so callers compare their text
     * values.
     */
    private String isPay;
    private String  publishArea;

    private String   headImgUrl;
    /**
     * Type code kept as text, so matching is by string value.
     */
    private String infoTypeCode;
    private String subscribeUrl;
    private String   recommendQrcodeUrl;
    /**
     * Page number held as a String, so it must be parsed before any arithmetic.
     */
    private String nextPageNo;
    private String isAgreeLaw;
    private String  openId;

    public String getToken() {
        return token;
    }

    /**
     * token, sign and openId are stored and returned as given; this class neither computes nor
     * checks them.
     */
    private String  token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    private String  sign;

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    private String isFree;
    public String getIsAgreeLaw() {
        return isAgreeLaw;
    }

    public void setIsAgreeLaw(String isAgreeLaw) {
        this.isAgreeLaw = isAgreeLaw;
    }


    public String getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(String nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getRecommendQrcodeUrl() {
        return recommendQrcodeUrl;
    }

    public void setRecommendQrcodeUrl(String recommendQrcodeUrl) {
        this.recommendQrcodeUrl = recommendQrcodeUrl;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    public void setSubscribeUrl(String subscribeUrl) {
        this.subscribeUrl = subscribeUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }



    public String getBannerAdvertId() {
        return bannerAdvertId;
    }

    public void setBannerAdvertId(String bannerAdvertId) {
        this.bannerAdvertId = bannerAdvertId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getPublishArea() {
        return publishArea;
    }

    public void setPublishArea(String publishArea) {
        this.publishArea = publishArea;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInfoTypeCode() {
        return infoTypeCode;
    }

    public void setInfoTypeCode(String infoTypeCode) {
        this.infoTypeCode = infoTypeCode;
    }
}
