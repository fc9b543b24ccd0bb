/*
 * Gathers everything one publish form collects, from the session token and info type to place,
 * money, images and contact details, as mutable fields with plain accessors. Nothing here fills
 * defaults or checks fields against each other: unset strings stay null, unset ints stay 0, and
 * whatever the forms store is what gets sent.
 */
package com.garsaria.prl_app.modes.release;

/**
 * The publish forms' data. MapUtil.objectToMap turns it into the request body, so the field names
 * are the request keys.
 */
public class PostRedpacket {

    private String token;
    /**
     * Unlike its partner resourceName, this is an int, so it reads 0 when never set.
     */
    private int resourceCode;
    private String resourceName;
    private String content;
    private String redpacketContent;
    /**
     * Counts and amounts are kept as the text the form produced, so no parsing, rounding or range
     * check happens here; an amount such as "10.50" is passed on exactly as typed.
     */
    private String redpacketCount;
    private String totalAmount;
    /**
     * isTop and isFreePublish are int flags rather than booleans, so any value the caller stores
     * is kept as is, not only 0 or 1, and both read 0 when never set.
     */
    private int isTop;
    private int isFreePublish;
    private String buyDays;
    /**
     * Uploaded image ids joined with a trailing comma, e.g. "a,b,".
     */
    private String imageUuids;
    /**
     * Each place level is held as a display name beside its code, and the class keeps no link
     * between the two. The pickers in OptionsPickerViewUtils answer a name and its code from the
     * same choice, so both fields of a level should be set from one answer.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String countyName;
    private String countyCode;
    /**
     * Town is the deepest place level held here; its pair stays null unless a form sets it.
     */
    private String townName;
    private String townCode;
    /**
     * Type and sub-type each come as a name and a code, the same name-and-id shape that TypeModel
     * and TypeModelChild carry.
     */
    private String infoTypeName;
    private String infoTypeCode;
    private String infoSubTypeName;
    private String infoSubTypeCode;
    /**
     * The pay type, advert type and position codes are opaque strings here, and no set of allowed
     * values is enforced.
     */
    private String payTypeCode;
    private String advertTypeCode;
    private String positionCode;
    /**
     * Like buyDays, publishMonth is text and is not checked against any date format.
     */
    private String publishMonth;
    /**
     * Both h5Url and bannerUrl are stored without any validation of the address.
     */
    private String h5Url;
    /**
     * The contact name and phone number are stored as given; no phone format check happens here.
     */
    private String linkman;
    private String mobile;
    private String bannerUrl;
    /**
     * Another amount kept as text, separate from totalAmount; the class does not relate the two.
     */
    private String tradeMoney;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(int resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRedpacketContent() {
        return redpacketContent;
    }

    public void setRedpacketContent(String redpacketContent) {
        this.redpacketContent = redpacketContent;
    }

    public String getRedpacketCount() {
        return redpacketCount;
    }

    public void setRedpacketCount(String redpacketCount) {
        this.redpacketCount = redpacketCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsFreePublish() {
        return isFreePublish;
    }

    public void setIsFreePublish(int isFreePublish) {
        this.isFreePublish = isFreePublish;
    }

    public String getBuyDays() {
        return buyDays;
    }

    public void setBuyDays(String buyDays) {
        this.buyDays = buyDays;
    }

    public String getImageUuids() {
        return imageUuids;
    }

    public void setImageUuids(String imageUuids) {
        this.imageUuids = imageUuids;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getInfoTypeName() {
        return infoTypeName;
    }

    public void setInfoTypeName(String infoTypeName) {
        this.infoTypeName = infoTypeName;
    }

    public String getInfoTypeCode() {
        return infoTypeCode;
    }

    public void setInfoTypeCode(String infoTypeCode) {
        this.infoTypeCode = infoTypeCode;
    }

    public String getInfoSubTypeName() {
        return infoSubTypeName;
    }

    public void setInfoSubTypeName(String infoSubTypeName) {
        this.infoSubTypeName = infoSubTypeName;
    }

    public String getInfoSubTypeCode() {
        return infoSubTypeCode;
    }

    public void setInfoSubTypeCode(String infoSubTypeCode) {
        this.infoSubTypeCode = infoSubTypeCode;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getAdvertTypeCode() {
        return advertTypeCode;
    }

    public void setAdvertTypeCode(String advertTypeCode) {
        this.advertTypeCode = advertTypeCode;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPublishMonth() {
        return publishMonth;
    }

    public void setPublishMonth(String publishMonth) {
        this.publishMonth = publishMonth;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }
}
