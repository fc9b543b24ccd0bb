/** Stand-in for the HyAdX open ad SDK's splash (plain stand-in: load fills it with a placeholder view on the main thread; after show() it reports onAdShow once on screen and onAdTimeOver 3 s later). */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

import standin.PlaceholderAd;

public class HyAdXOpenSplashAd {
    /** Callback code and message of a successful step (all HyAdX stand-ins answer with them). */
    static final int OK = 0;
    static final String OK_MESSAGE = "";
    /** How long the splash stays before it times over. */
    static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final HyAdXOpenSplashListener listener;
    private View view;

    public HyAdXOpenSplashAd(Activity activity, String slotId, int width, int height, HyAdXOpenSplashListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        final View filled = PlaceholderAd.view(activity,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), null);
        filled.setOnClickListener(v -> listener.onAdClick(OK, OK_MESSAGE));
        view = filled;
        PlaceholderAd.main().post(() -> listener.onAdFill(OK, OK_MESSAGE, filled));
    }

    public void show() {
        if (view != null) {
            PlaceholderAd.whenShown(view, () -> {
                listener.onAdShow(OK, OK_MESSAGE);
                PlaceholderAd.main().postDelayed(() -> listener.onAdTimeOver(OK, OK_MESSAGE), SHOW_MILLIS);
            });
        }
    }
}
