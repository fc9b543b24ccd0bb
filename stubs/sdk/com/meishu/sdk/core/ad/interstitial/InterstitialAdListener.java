/** Stand-in for the Meishu ad SDK's interstitial listener; onAdLoaded receives an InterstitialAd. */
package com.meishu.sdk.core.ad.interstitial;

public interface InterstitialAdListener {
    void onAdLoaded(Object ad);

    void onAdExposure();

    void onAdClosed();

    void onAdError();
}
