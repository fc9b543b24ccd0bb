/** Stand-in for GDT's (Tencent 优量汇) SDK manager (plain stand-in: any app id is accepted, nothing is checked or fetched). */
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        Log.i("GDTADManager", "initWith appId=" + appId);
        return true;
    }
}
