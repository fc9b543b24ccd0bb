/** Stand-in for the HyAdX open ad SDK's reward ("motivate") video (plain stand-in: load fills it at once; showing plays no video, it reports shown, play start, play end and close, in order, on the main thread). */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.os.Handler;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import standin.PlaceholderAd;

public class HyAdXOpenMotivateVideoAd {
    private final HyAdXOpenListener listener;

    public HyAdXOpenMotivateVideoAd(Activity activity, String slotId, HyAdXOpenListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.main().post(() -> {
            listener.onAdFill(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE, null);
            listener.onVideoDownloadSuccess(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE);
        });
    }

    public void show() {
        Handler handler = PlaceholderAd.main();
        handler.post(() -> listener.onAdShow(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE));
        handler.post(() -> listener.onVideoPlayStart(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE));
        handler.post(() -> listener.onVideoPlayEnd(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE));
        handler.post(() -> listener.onAdClose(HyAdXOpenSplashAd.OK, HyAdXOpenSplashAd.OK_MESSAGE));
    }
}
