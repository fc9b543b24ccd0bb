/*
 * Holds a publish reply's free flag and seven WeChat pay order strings whose names and types match
 * the fields of the WeChat SDK's PayReq, so a caller can copy them across one for one.
 */
package com.garsaria.prl_app.modes.release;

/**
 * Reply to a publish request: free is true when nothing is to be paid, otherwise the WeChat pay
 * order fields.
 */
public class Redpacket {

    /**
     * False until set, so a reply object whose flag was never filled reads as needing payment.
     */
    private boolean free;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    /**
     * WeChat computes the signature over the other order fields, so each of them must be passed on
     * exactly as received; altering any one makes the pay request fail verification.
     */
    private String sign;

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
