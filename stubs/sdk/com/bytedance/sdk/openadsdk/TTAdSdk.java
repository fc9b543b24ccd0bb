/** Stand-in for Pangle's (TT open ad SDK) entry point (plain stand-in: any app id is accepted, nothing is checked or fetched). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init appId=" + (adConfig == null ? null : adConfig.appId));
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
