/** Stand-in for Sigmob's reward video ad (plain stand-in: a load makes the placement ready at once; showing plays no video, it reports play start, play end and a completed close, in order, on the main thread). */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();

    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final WindRewardAdRequest request) {
        main().post(() -> {
            ready.add(request.placementId);
            if (listener != null) {
                listener.onVideoAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** A shown video is used up: the placement is not ready again until the next load. */
    public void show(Activity activity, final WindRewardAdRequest request) {
        final String id = request.placementId;
        ready.remove(id);
        Handler handler = main();
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoAdPlayStart(id);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoAdPlayEnd(id);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoAdClosed(new WindRewardInfo(true), id);
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
