/*
 * Holds ad parameters and has no build step: an app id, an app name and four separate code id
 * strings. Setters store values unchanged with no validation. A code id that was never set reads
 * back as null, and setting one leaves the others untouched.
 */
package com.garsaria.prl_app.modes.main;

/**
 * @Desc 广告参数
 */
public class AdSlotBuilder {

    private String appId;
    private String appName;
    private String launchCodeId;
    private String listCodeId;
    private String dialogCodeId;
    private String diltlsCodeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLaunchCodeId() {
        return launchCodeId;
    }

    public void setLaunchCodeId(String launchCodeId) {
        this.launchCodeId = launchCodeId;
    }

    public String getListCodeId() {
        return listCodeId;
    }

    public void setListCodeId(String listCodeId) {
        this.listCodeId = listCodeId;
    }

    public String getDialogCodeId() {
        return dialogCodeId;
    }

    public void setDialogCodeId(String dialogCodeId) {
        this.dialogCodeId = dialogCodeId;
    }

    public String getDiltlsCodeId() {
        return diltlsCodeId;
    }

    public void setDiltlsCodeId(String diltlsCodeId) {
        this.diltlsCodeId = diltlsCodeId;
    }
}
