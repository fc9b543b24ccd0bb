/** Stand-in for the Meishu ad SDK's banner loader (plain stand-in: fills the slot with a placeholder banner on the main thread; onAdExposure once it is on screen). */
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;

import standin.PlaceholderAd;

public class BannerAdLoader {
    private final Activity activity;
    private final BannerAdListener listener;
    private boolean destroyed;

    public BannerAdLoader(Activity activity, String slotId, BannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        final IBannerAd ad = new IBannerAd(PlaceholderAd.view(activity, () -> {
            if (!destroyed) {
                listener.onAdExposure();
            }
        }));
        PlaceholderAd.main().post(() -> {
            if (!destroyed) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
