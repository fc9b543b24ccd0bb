/** Stand-in for Sigmob's SDK entry point (plain stand-in: any app id and key are accepted, nothing is checked or fetched). */
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    private boolean debugEnable;
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    /** The placeholder ads need no permission, so nothing is asked. */
    public static void requestPermission(Activity activity) {
    }

    public boolean startWithOptions(Application application, WindAdOptions options) {
        this.options = options;
        Log.i("WindAds", "start appId=" + options.appId);
        return true;
    }
}
