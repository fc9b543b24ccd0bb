/** Stand-in for the com.bird.angel ad SDK's listener of banner, interstitial and splash requests. */
package com.bird.angel;

import android.view.View;

import java.util.List;

public interface SdkAdListener {
    void onReward(boolean verified, int amount, String name);

    void onAdClicked();

    void onAdShow();

    void onAdClose();

    void onAdSkip();

    void onAdTimeOver();

    void onAdLoad(View adView);

    void onNativeAdLoad(List<NativeAd> ads);

    void onError(int code, String message);
}
