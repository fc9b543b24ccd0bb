/** Stand-in for the HyAdX open ad SDK's reward ("motivate") video (plain stand-in: load fills it at once; showing plays no video, it reports shown, play start, play end and close, in order, on the main thread). */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.os.Handler;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

public class HyAdXOpenMotivateVideoAd {
    private final HyAdXOpenListener listener;

    public HyAdXOpenMotivateVideoAd(Activity activity, String slotId, HyAdXOpenListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.main().post(() -> {
            listener.onAdFill(PlaceholderAd.OK, PlaceholderAd.OK_MESSAGE, null);
            listener.onVideoDownloadSuccess(PlaceholderAd.OK, PlaceholderAd.OK_MESSAGE);
        });
    }

    public void show() {
        Handler handler = PlaceholderAd.main();
        handler.post(() -> listener.onAdShow(PlaceholderAd.OK, PlaceholderAd.OK_MESSAGE));
        handler.post(() -> listener.onVideoPlayStart(PlaceholderAd.OK, PlaceholderAd.OK_MESSAGE));
        handler.post(() -> listener.onVideoPlayEnd(PlaceholderAd.OK, PlaceholderAd.OK_MESSAGE));
        handler.post(() -> listener.onAdClose(PlaceholderAd.OK, PlaceholderAd.OK_MESSAGE));
    }
}
