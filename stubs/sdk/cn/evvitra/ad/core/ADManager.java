/** Stand-in for the evvitra ad-mediation host's entry point (plain stand-in: keeps the ids it is given, checks no key, calls no server). */
package cn.evvitra.ad.core;

import android.content.Context;

import cn.evvitra.ad.utils.LogUtil;

public class ADManager {
    private static ADManager instance;

    private Context context;
    private String appId;
    private String ttId;
    private boolean exception;

    public static synchronized ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /** Keeps the application context and the mediation app id; any id is accepted. */
    public ADManager init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        LogUtil.log("ADManager", "init appId=" + appId);
        return this;
    }

    public ADManager setException(boolean exception) {
        this.exception = exception;
        return this;
    }

    /** Keeps the Pangle (TT) app id the mediation host would hand to its Pangle sources. */
    public ADManager setTtId(String ttId) {
        this.ttId = ttId;
        return this;
    }
}
