/*
 * Holds the data shown for the user's own page: profile text such as nickname and avatar address,
 * the invite code and its QR address, several status and label strings, a real-name flag, two
 * lists of TeamFensiData and two lists of ModelData. The class has no logic. Each private field is
 * read and written only through its own getter and setter, and nothing is checked or copied on the
 * way in or out. Fields never set stay null, and the boolean stays false.
 */
package com.garsaria.prl_app.modes.mine;

import java.util.List;

public class FansAndIncome {

    /**
     "headUrl": "", //头像
     "nickname": "你好", //昵称
     "activation": "待激活", //激活状态
     "inviteCode": "14234", //邀请码
     "isOpenPartTimeMoney": "0" ,//是否开通兼职
     "inviteQrcodeUrl": "" ,//二维码地址
     "isRealnameAuth": false //是否实名认证
     "teamFensiData":List<TeamFensiData>list;
     */

    private String headUrl;
    private String nickname;
    private String activation;
    private String inviteCode;
    /**
     * Kept as a String, as the sample "0" in the block above shows, so a check compares text
     * rather than a number.
     */
    private String isOpenPartTimeMoney;
    private String inviteQrcodeUrl;
    /**
     * The accessors below are isRealnameAuth() and setRealnameAuth, so under JavaBeans naming the
     * property is realnameAuth, not the field name.
     */
    private boolean isRealnameAuth;
    private List<TeamFensiData> teamFensiData;
    /**
     * incomeData has the same element type as teamFensiData, so code written for one list also
     * works for the other; modelData and glitzData likewise share ModelData.
     */
    private List<TeamFensiData> incomeData;
    private List<ModelData>modelData;
    private List<ModelData>glitzData;
    /**
     * Four String fields are declared in one statement, and the block above gives samples for none
     * of them; creditScore is text, so it must be parsed before any arithmetic.
     */
    private String creditScore, partnerLabel, memberLabel, memberImgUrl;

    public String getPartnerLabel() {
        return partnerLabel;
    }

    public void setPartnerLabel(String partnerLabel) {
        this.partnerLabel = partnerLabel;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getActivation() {
        return activation;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIsOpenPartTimeMoney() {
        return isOpenPartTimeMoney;
    }

    public void setIsOpenPartTimeMoney(String isOpenPartTimeMoney) {
        this.isOpenPartTimeMoney = isOpenPartTimeMoney;
    }

    public String getInviteQrcodeUrl() {
        return inviteQrcodeUrl;
    }

    public void setInviteQrcodeUrl(String inviteQrcodeUrl) {
        this.inviteQrcodeUrl = inviteQrcodeUrl;
    }

    public boolean isRealnameAuth() {
        return isRealnameAuth;
    }

    public void setRealnameAuth(boolean realnameAuth) {
        isRealnameAuth = realnameAuth;
    }

    public List<TeamFensiData> getTeamFensiData() {
        return teamFensiData;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getTeamFensiData.
     */
    public void setTeamFensiData(List<TeamFensiData> teamFensiData) {
        this.teamFensiData = teamFensiData;
    }

    public List<TeamFensiData> getIncomeData() {
        return incomeData;
    }

    public void setIncomeData(List<TeamFensiData> incomeData) {
        this.incomeData = incomeData;
    }
    public List<ModelData> getModelData() {
        return modelData;
    }

    public void setModelData(List<ModelData> modelData) {
        this.modelData = modelData;
    }

    public List<ModelData> getGlitzData() {
        return glitzData;
    }

    public void setGlitzData(List<ModelData> glitzData) {
        this.glitzData = glitzData;
    }
    public String getMemberLabel() {
        return memberLabel;
    }

    public void setMemberLabel(String memberLabel) {
        this.memberLabel = memberLabel;
    }
    public String getMemberImgUrl() {
        return memberImgUrl;
    }

    public void setMemberImgUrl(String memberImgUrl) {
        this.memberImgUrl = memberImgUrl;
    }
}
