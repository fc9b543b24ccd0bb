/** Stand-in for GDT's (Tencent 优量汇) reward video ad: loading fills it with a placeholder; showing plays no video, it reports shown, exposed, (clicked, when a test says the user taps it,) completed, rewarded and closed, in order, on the main thread. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAD {
    private static boolean testClick;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** Test hook (not in the real SDK): the user taps the ad while it plays, in the videos shown from now on. */
    public static void setTestClick(boolean click) {
        testClick = click;
    }

    /**
     * Loading always succeeds here, so onError is never called; the SDK reports load failures
     * through it.
     */
    public void loadAD() {
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        handler.post(listener::onADShow);
        handler.post(listener::onADExpose);
        if (testClick) {
            handler.post(listener::onADClick);
        }
        handler.post(listener::onVideoComplete);
        handler.post(() -> listener.onReward(new HashMap<String, Object>()));
        handler.post(listener::onADClose);
    }

    public void showAD(Activity activity) {
        showAD();
    }
}
