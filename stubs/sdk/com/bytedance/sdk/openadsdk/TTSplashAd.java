/** Stand-in for Pangle's (TT open ad SDK) splash ad: a full-size placeholder that reports onAdShow once on screen and ends with onAdTimeOver 3 s later. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import standin.PlaceholderAd;

public class TTSplashAd {
    /** How long the splash stays before it times over. */
    static final long SHOW_MILLIS = 3000;

    private final Handler handler = PlaceholderAd.main();
    private final View view;
    private AdInteractionListener listener;

    private final Runnable timeOver = () -> {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context) {
        view = PlaceholderAd.view(context, () -> {
            if (listener != null) {
                listener.onAdShow(getSplashView(), getInteractionType());
            }
            handler.postDelayed(timeOver, SHOW_MILLIS);
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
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
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder opens no download. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** The placeholder downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
