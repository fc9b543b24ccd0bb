/** Stand-in for the Baidu mobile ads SDK's (百度联盟 mobads) reward video: loading fills it with the placeholder; showing puts the placeholder up in a dialog and plays no video: on screen it reports shown, play completed, reward verified, then it closes and reports closed, in order, on the main thread. */
package com.baidu.mobads.sdk.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import standin.PlaceholderAd;

public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    /**
     * adPlaceId is ignored here, while the real SDK requests its ads for that placement.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.main().post(listener::onVideoDownloadSuccess);
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(PlaceholderAd.view(context, () -> {
            listener.onAdShow();
            Handler handler = PlaceholderAd.main();
            handler.post(listener::playCompletion);
            handler.post(() -> listener.onRewardVerify(true));
            handler.post(dialog::dismiss);
        }));
        dialog.setOnDismissListener(d -> listener.onAdClose(1f));
        dialog.show();
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);
    }
}
