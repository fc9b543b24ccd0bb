package com.garsaria.prl_app.wxutils;

import com.garsaria.lib_http.config.GlobalConfig;

/**
 * WeChat open-platform settings of the app.
 */
public class LoginConstants {
    //微信开放平台申请的 AppID
    public static final String APP_ID = "YOUR_WX_APP_ID";
    //微信开放平台的 AppSecret，换取 access_token 时使用
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    //微信开放平台接口（WXServiceApi）的地址，取自设置 prl.wx.url，未设置时为应用的服务器地址
    public static final String WX_URL = System.getProperty("prl.wx.url", GlobalConfig.SERVER_URL);
}
