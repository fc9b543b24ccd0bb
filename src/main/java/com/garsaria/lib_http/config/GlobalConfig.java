package com.garsaria.lib_http.config;

import com.garsaria.prl_app.BuildConfig;

/**
 * Settings of the network layer.
 */
public class GlobalConfig {

    /**
     * The server's base URL: the system property "prl.server.url" when set (read when this class
     * loads), otherwise a server on this machine. A test may also assign it before the first
     * request.
     */
    public static String SERVER_URL = System.getProperty("prl.server.url", "http://127.0.0.1:8080/");

    /**
     * The distribution channel this build is for, i.e. the build's flavour (e.g. "prl_XiaoMi").
     */
    public static final String CLIENT_APP_UMENG_CHANNEL = BuildConfig.FLAVOR;

    /**
     * Holds only static settings, and the private constructor keeps it from being instantiated.
     */
    private GlobalConfig() {
    }
}
