/** Stand-in for the Meishu ad SDK's reward video listener; onAdLoaded receives a RewardVideoAd. */
package com.meishu.sdk.core.ad.reward;

public interface RewardVideoAdListener {
    void onAdClosed();

    void onReward();

    void onAdError();

    void onAdLoaded(Object ad);

    void onAdExposure();

    void onVideoCached();
}
