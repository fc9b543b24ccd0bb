/** Stand-in for the HyAdX open ad SDK's entry point (plain stand-in: any app id is accepted, nothing is checked or fetched). */
package com.hytt.hyadxopensdk;

import android.app.Application;
import android.util.Log;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk INSTANCE = new HyAdXOpenSdk();

    private String appId;

    public static HyAdXOpenSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
        Log.i("HyAdXOpenSdk", "init appId=" + appId);
    }
}
