package com.garsaria.prl_app.view.home.advert.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.garsaria.prl_app.R;

/**
 * Starts the Pangle (穿山甲) ad SDK once for the process and hands out its ad manager.
 */
public class TTAdManagerHolder {

    /**
     * Guards against a second TTAdSdk.init in the same process.
     */
    private static boolean sInit;

    /**
     * The ad manager; init must have run first (App.onCreate does it).
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Later calls are ignored, even with another context.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_TT_ID")
                    .appName(context.getString(R.string.app_name))
                    .debug(false)
                    .build());
            sInit = true;
        }
    }
}
