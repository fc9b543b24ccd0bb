/** Stand-in for the Meishu ad SDK's loaded splash: showAd puts a full-size placeholder in the container; once on screen it is presented, exposed, ticks down each second for 3 s and then times over. */
package com.meishu.sdk.core.ad.splash;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;

import standin.PlaceholderAd;
public class ISplashAd {
    /** How long the splash stays before it times over. */
    static final long SHOW_MILLIS = 3000;

    private final SplashAdLoader loader;
    private final Handler handler = PlaceholderAd.main();
    private InteractionListener interactionListener;
    private long leftTime = SHOW_MILLIS;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (loader.destroyed) {
                return;
            }
            if (leftTime > 0) {
                loader.listener.onAdTick(leftTime);
                leftTime -= 1000;
                handler.postDelayed(this, 1000);
            } else {
                loader.listener.onAdTimeOver(ISplashAd.this);
            }
        }
    };

    ISplashAd(SplashAdLoader loader) {
        this.loader = loader;
    }

    public void showAd(ViewGroup container) {
        View view = PlaceholderAd.view(container.getContext(), () -> {
            if (!loader.destroyed) {
                loader.listener.onAdPresent(this);
                loader.listener.onAdExposure();
                tick.run();
            }
        });
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
