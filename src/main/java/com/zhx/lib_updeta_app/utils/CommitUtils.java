package com.zhx.lib_updeta_app.utils;

import android.content.Context;

/**
 * Screen size helpers of the update module.
 */
public class CommitUtils {

    private CommitUtils() {
    }

    /**
     * The screen width in pixels.
     */
    public static int getWidth(Context context) {
        // Reflects the current configuration, so width and height swap when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
