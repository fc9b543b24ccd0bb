/** Stand-in for the com.bird.angel ad SDK's entry point and loader (plain stand-in: any app id and key are accepted; every request is filled with a placeholder ad on the main thread; no network). */
package com.bird.angel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceholderAd;

public class SdkAgent {
    /** How long a splash stays before it times over. */
    static final long SPLASH_MILLIS = 3000;

    private static SdkAgent instance;

    private String appId;
    private String appKey;

    public static synchronized SdkAgent getInstance(Context context) {
        if (instance == null) {
            instance = new SdkAgent();
        }
        return instance;
    }

    public void init(Application application, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        Log.i("SdkAgent", "init appId=" + appId);
    }

    /** The placeholder ads need no permission, so nothing is asked. */
    public void requestPermission() {
    }

    /** Delivers a placeholder of the config's express size through onAdLoad; onAdShow once it is on screen, onAdClicked on clicks. */
    public void loadBanner(Activity activity, AdConfig config, ViewGroup container, final SdkAdListener listener) {
        final View view = PlaceholderAd.view(activity, PlaceholderAd.size(config.expressWidth, config.expressHeight), listener::onAdShow);
        view.setOnClickListener(v -> listener.onAdClicked());
        PlaceholderAd.main().post(() -> listener.onAdLoad(view));
    }

    /** Delivers the placeholder through onAdLoad and shows it in a dialog: onAdShow once on screen, onAdClicked on clicks, onAdClose when the dialog closes. */
    public void loadInterstitial(Activity activity, AdConfig config, final SdkAdListener listener) {
        final View view = PlaceholderAd.view(activity, PlaceholderAd.size(PlaceholderAd.dp2px(activity, config.imageWidth),
                PlaceholderAd.dp2px(activity, config.imageHeight)), listener::onAdShow);
        view.setOnClickListener(v -> listener.onAdClicked());
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setOnDismissListener(d -> listener.onAdClose());
        PlaceholderAd.main().post(() -> {
            listener.onAdLoad(view);
            dialog.show();
        });
    }

    /** Delivers a full-size placeholder through onAdLoad (so the timeout never fires); onAdShow once it is on screen and onAdTimeOver 3 s later. */
    public void loadSplashAd(Activity activity, AdConfig config, int timeout, final SdkAdListener listener) {
        final Handler handler = PlaceholderAd.main();
        final Runnable timeOver = listener::onAdTimeOver;
        final View view = PlaceholderAd.view(activity, PlaceholderAd.size(0, 0), () -> {
            listener.onAdShow();
            handler.postDelayed(timeOver, SPLASH_MILLIS);
        });
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setOnClickListener(v -> listener.onAdClicked());
        // a splash taken off the screen before its time is up ends silently
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
        handler.post(() -> listener.onAdLoad(view));
    }

    /** Delivers the config's count of placeholder feed ads (at least one). */
    public void loadFeedAd(Activity activity, AdConfig config, final SdkFeedAdListener listener) {
        final List<SdkFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, config.adCount); i++) {
            ads.add(new SdkFeedAd());
        }
        PlaceholderAd.main().post(() -> listener.onFeedAdLoad(ads));
    }
}
