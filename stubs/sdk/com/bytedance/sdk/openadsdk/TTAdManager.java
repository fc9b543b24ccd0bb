/** Stand-in for Pangle's (TT open ad SDK) ad manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The placeholder ads need no permission, so nothing is asked. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
