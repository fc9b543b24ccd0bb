/*
 * Wraps one Baidu RewardVideoAd per init call in a shared instance and turns its callbacks into
 * CustomRewardVideoADListener events. init builds the ad on the activity that App reports as
 * current and then loads it. The download-success callback shows the ad, so nothing else has to
 * call show.
 */
package com.garsaria.prl_app.utils.rewardvideo;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.garsaria.prl_app.app.App;

/**
 * Reward video of Baidu (百度联盟): loads the ad of the given place id and shows it on the current
 * screen as soon as its video is downloaded.
 */
public class BaiDuRewardVideoUtil {

    private static BaiDuRewardVideoUtil instance;
    private RewardVideoAd rewardVideoAd;

    public static BaiDuRewardVideoUtil getInstance() {
        if (instance == null) {
            instance = new BaiDuRewardVideoUtil();
        }
        return instance;
    }

    public void init(CustomRewardVideoADListener listener, String codeId) {
        rewardVideoAd = new RewardVideoAd(App.getInstance().currentActivity(), codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                // Reads the field, which is assigned before load() runs, so it already holds the
                // ad when the download finishes.
                rewardVideoAd.show();
            }

            @Override
            public void onVideoDownloadFailed() {
                listener.onError("BAIDUAD", "视频下载失败");
            }

            @Override
            public void onAdShow() {
                listener.onShow();
            }

            @Override
            public void onAdClick() {
                listener.onClick();
            }

            @Override
            public void playCompletion() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // Only a verified reward counts as complete. playCompletion and onAdSkip pass
                // nothing on, so a skipped video reaches the listener only as onClose.
                if (rewardVerify) {
                    listener.onComplete();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
            }

            @Override
            public void onAdClose(float playScale) {
                listener.onClose();
            }

            @Override
            public void onAdFailed(String reason) {
                listener.onError("BAIDUAD", reason);
            }
        });
        rewardVideoAd.load();
    }
}
