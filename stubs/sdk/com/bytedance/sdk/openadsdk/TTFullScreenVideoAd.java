/** Stand-in for Pangle's (TT open ad SDK) full-screen video ad: showing it plays no video, it reports shown, completed and closed, in that order, on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;

import standin.PlaceholderAd;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Handler handler = PlaceholderAd.main();
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
