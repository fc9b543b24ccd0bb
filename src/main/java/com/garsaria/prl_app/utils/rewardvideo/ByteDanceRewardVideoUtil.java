/*
 * Requests a Pangle reward video through the ad manager of TTAdManagerHolder and reports its
 * events to a CustomRewardVideoADListener. init builds an AdSlot and loads the ad. In the load
 * callback it attaches the interaction listener, then shows the ad on the same activity that
 * created the loader. The instance keeps no ad between calls, and each init starts a new request.
 */
package com.garsaria.prl_app.utils.rewardvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.view.home.advert.utils.TTAdManagerHolder;

/**
 * Reward video of Pangle (穿山甲): loads the ad of the given code id and shows it on the current
 * screen as soon as it is loaded.
 */
public class ByteDanceRewardVideoUtil {

    private static ByteDanceRewardVideoUtil instance;

    public static ByteDanceRewardVideoUtil getInstance() {
        if (instance == null) {
            instance = new ByteDanceRewardVideoUtil();
        }
        return instance;
    }

    public void init(CustomRewardVideoADListener listener, String codeId) {
        // The current activity is read once and used both to create the loader and to show the ad,
        // so the ad appears on the screen that was current when init was called.
        Activity activity = App.getInstance().currentActivity();
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity);
        // The slot asks for a vertical video with a reward of 1 金币, allows deep links, sets a
        // 1080x1920 image size, and uses the login token as the user id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID(AppData.INSTANCE.getLoginToken())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The numeric SDK code is passed on as its decimal string.
                listener.onError(String.valueOf(code), message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is set before the ad is shown, so this ad's playback events reach
                // it. onVideoComplete and onSkippedVideo pass nothing on.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onClick();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onClose();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        listener.onError("CHSHANJIAAD", "视频播放失败");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }
}
