/** Stand-in for the Meishu ad SDK's banner listener; onAdLoaded receives an IBannerAd. */
package com.meishu.sdk.core.ad.banner;

public interface BannerAdListener {
    void onAdLoaded(Object ad);

    void onAdExposure();

    void onAdClosed();

    void onAdError();
}
