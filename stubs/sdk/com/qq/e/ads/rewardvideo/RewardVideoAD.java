/** Stand-in for GDT's (Tencent 优量汇) reward video ad: loading fills it with a placeholder; showing plays no video, it reports shown, exposed, completed, rewarded and closed, in order, on the main thread. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        handler.post(listener::onADShow);
        handler.post(listener::onADExpose);
        handler.post(listener::onVideoComplete);
        handler.post(() -> listener.onReward(new HashMap<String, Object>()));
        handler.post(listener::onADClose);
    }

    public void showAD(Activity activity) {
        showAD();
    }
}
