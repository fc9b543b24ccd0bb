/** Stand-in for Pangle's (TT open ad SDK) reward video ad: showing it plays no video, it reports shown, completed, rewarded (with the slot's reward) and closed, in that order, on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;

import standin.PlaceholderAd;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Handler handler = PlaceholderAd.main();
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
