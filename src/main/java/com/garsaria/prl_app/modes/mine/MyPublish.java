/*
 * Holds one published advert entry for display: id, area, amount, counts, dates, content, a status
 * code and its name, a type, button text and two web addresses. Every field is a String, including
 * those that carry codes, counts or a true/false value, so callers compare and parse text. The
 * class has no logic. Each field has a plain getter and setter, and unset fields stay null.
 */
package com.garsaria.prl_app.modes.mine;

public class MyPublish {

    /**
     "id": "367,", 广告id,
     "area": "不限,不限,", 地区
     "totalAmount": "25元", 广告总金额
     "payStatusCode": "1", 广告状态码 0：未支付 1：支付 2：冻结
     "payStatusName": "已支付", 广告状态 0：未支付 1：支付 2：冻结
     "receiveCount": "0", 抢红包人数
     "redpacketCount": "0人",领完红包人数
     "time": "2020-07-24", 时间
     "content": "kjhvkvklvl",
     "browseCount": "", 浏览量
     "publish": "直邀仆从自己的粉丝（1度）预算：20.00仆币 +", 广告投放名称
     "transmitCount": "0", 转发量
     "validityTerm": "2020-08-01",广告有效期
     "secondTypeName": "广告仆从自己的粉丝（一度）"  广告类型名称

     "advertType",//广告类型  2: 场景广告  1：广告
     "isPublished": false,	是否可以编辑广告  true：可以编辑，false:可以分享
     "publishName":  " 生成二维码 ",//
     "h5Url": ""，h5连接
     "bannerUrl": ""h5图片连接
     */
    private String id;
    /**
     * In the sample above, both id and area end with a comma and area holds two comma-separated
     * parts, so trim or split them before treating either as a single value.
     */
    private String area;
    /**
     * The sample amount has a unit after the digits, as redpacketCount does, so the suffix must be
     * stripped before either is parsed as a number.
     */
    private String totalAmount;
    /**
     * payStatusCode holds the code (0, 1 or 2 in the list above) and payStatusName its display
     * text; set both together so they stay in step.
     */
    private String payStatusCode;
    private String payStatusName;
    private String receiveCount;
    private String redpacketCount;
    private String time;
    private String content;
    private String browseCount;
    private String publish;
    private String transmitCount;
    private String validityTerm;
    private String secondTypeName;
    /**
     * Held as text, so a check compares against "1" or "2" rather than against ints.
     */
    private String advertType;//广告类型  2: 场景广告  1：广告
    /**
     * A String, not a boolean, so a check compares text, for example
     * "true".equals(getIsPublished()), which also gives false when the field is null.
     */
    private String isPublished;	//是否可以编辑广告  true：可以编辑，false:可以分享
    private String publishName;//按钮名字
    /**
     * Neither h5Url nor bannerUrl is checked here for being non-empty or a valid address.
     */
    private  String h5Url;//h5连接
    private  String bannerUrl;//h5图片连接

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

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getPayStatusCode() {
        return payStatusCode;
    }

    public void setPayStatusCode(String payStatusCode) {
        this.payStatusCode = payStatusCode;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getRedpacketCount() {
        return redpacketCount;
    }

    public void setRedpacketCount(String redpacketCount) {
        this.redpacketCount = redpacketCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getTransmitCount() {
        return transmitCount;
    }

    public void setTransmitCount(String transmitCount) {
        this.transmitCount = transmitCount;
    }

    public String getValidityTerm() {
        return validityTerm;
    }

    public void setValidityTerm(String validityTerm) {
        this.validityTerm = validityTerm;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }
    public String getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(String isPublished) {
        this.isPublished = isPublished;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

}
