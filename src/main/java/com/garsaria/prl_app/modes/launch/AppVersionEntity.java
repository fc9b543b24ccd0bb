/*
 * Carries version-update information: a download link, a version string, an int update code and a
 * ListOrDetailAddata jump target. It implements Serializable without declaring serialVersionUID,
 * so the default id is computed from the class shape and shifts when fields change. Java
 * serialization also needs ListOrDetailAddata to be Serializable, or writing fails at runtime.
 */
package com.garsaria.prl_app.modes.launch;

import com.garsaria.prl_app.modes.home.ListOrDetailAddata;

import java.io.Serializable;

/**
 * @Desc App版本更新
 */
public class AppVersionEntity implements Serializable {

    private String appDownloadUrl; // 下载链接
    private String versionNumber; // 版本号
    /**
     * Defaults to 0 when never set, and no constants here define which codes are valid.
     */
    private int updateTypeCode; // 更新类型
    private ListOrDetailAddata listOrDetailAddata; // 转跳对象

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public int getUpdateTypeCode() {
        return updateTypeCode;
    }

    public void setUpdateTypeCode(int updateTypeCode) {
        this.updateTypeCode = updateTypeCode;
    }

    public ListOrDetailAddata getListOrDetailAddata() {
        return listOrDetailAddata;
    }

    public void setListOrDetailAddata(ListOrDetailAddata listOrDetailAddata) {
        this.listOrDetailAddata = listOrDetailAddata;
    }
}
