/** Stand-in for the Meishu ad SDK's splash listener; onAdLoaded receives an ISplashAd, onAdTick the time left in ms. */
package com.meishu.sdk.core.ad.splash;

public interface SplashAdListener {
    void onAdLoaded(Object ad);

    void onAdPresent(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);

    void onAdExposure();

    void onAdTick(long leftTime);

    void onAdSkip(ISplashAd ad);

    void onAdClosed();

    void onAdError();
}
