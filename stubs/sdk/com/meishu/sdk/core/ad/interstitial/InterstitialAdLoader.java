/** Stand-in for the Meishu ad SDK's interstitial loader (plain stand-in: the request is filled with a placeholder on the main thread). */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.app.Dialog;

import standin.PlaceholderAd;

public class InterstitialAdLoader {
    final Activity activity;
    final InterstitialAdListener listener;
    Dialog dialog;
    boolean destroyed;

    public InterstitialAdLoader(Activity activity, String slotId, InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        final InterstitialAd ad = new InterstitialAd(this);
        PlaceholderAd.main().post(() -> {
            if (!destroyed) {
                listener.onAdLoaded(ad);
            }
        });
    }

    /** Closes the interstitial if it is open; no callback follows. */
    public void destroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
