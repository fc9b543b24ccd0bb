/** Stand-in for the HyAdX open ad SDK's banner (plain stand-in: load fills it with a placeholder view on the main thread; after show() it reports onAdShow once on screen, and clicks). */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.view.View;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;

import standin.PlaceholderAd;

public class HyAdXOpenBannerAd {
    private final Activity activity;
    private final int width;
    private final int height;
    private final HyAdXOpenBannerListener listener;
    private View view;

    public HyAdXOpenBannerAd(Activity activity, String slotId, int width, int height, HyAdXOpenBannerListener listener) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void load() {
        // the size asked for, in px; 0 fills the width / wraps the height
        final View filled = PlaceholderAd.view(activity, PlaceholderAd.size(width, height), null);
        filled.setOnClickListener(v -> listener.onAdClick(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE));
        view = filled;
        PlaceholderAd.main().post(() -> listener.onAdFill(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE, filled));
    }

    public void show() {
        if (view != null) {
            PlaceholderAd.whenShown(view, () -> listener.onAdShow(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE));
        }
    }
}
