/** Stand-in for the Meishu ad SDK's splash loader (plain stand-in: the request is filled with a placeholder splash on the main thread, so the timeout never fires). */
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import standin.PlaceholderAd;

public class SplashAdLoader {
    final SplashAdListener listener;
    boolean destroyed;

    public SplashAdLoader(Activity activity, ViewGroup container, String slotId, SplashAdListener listener, int timeout) {
        this.listener = listener;
    }

    public void loadAd() {
        final ISplashAd ad = new ISplashAd(this);
        PlaceholderAd.main().post(() -> {
            if (!destroyed) {
                listener.onAdLoaded(ad);
            }
        });
    }

    /** Stops the callbacks of the splash, its countdown included. */
    public void destroy() {
        destroyed = true;
    }
}
