/** Stand-in for the Meishu ad SDK's loaded reward video: showing plays no video, it reports exposure, reward and close, in order, on the main thread. */
package com.meishu.sdk.core.ad.reward;

import android.os.Handler;

import com.meishu.sdk.core.loader.InteractionListener;

import standin.PlaceholderAd;
public class RewardVideoAd {
    private final RewardVideoLoader loader;
    private InteractionListener interactionListener;

    RewardVideoAd(RewardVideoLoader loader) {
        this.loader = loader;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void showAd() {
        Handler handler = PlaceholderAd.main();
        handler.post(() -> {
            if (!loader.destroyed) {
                loader.listener.onAdExposure();
            }
        });
        handler.post(() -> {
            if (!loader.destroyed) {
                loader.listener.onReward();
            }
        });
        handler.post(() -> {
            if (!loader.destroyed) {
                loader.listener.onAdClosed();
            }
        });
    }
}
