/** Stand-in for the Meishu ad SDK's reward video loader (plain stand-in: the request is filled with a placeholder video on the main thread). */
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import standin.PlaceholderAd;

public class RewardVideoLoader {
    final RewardVideoAdListener listener;
    boolean destroyed;

    public RewardVideoLoader(Activity activity, String slotId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final RewardVideoAd ad = new RewardVideoAd(this);
        PlaceholderAd.main().post(() -> {
            if (!destroyed) {
                listener.onAdLoaded(ad);
                listener.onVideoCached();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
