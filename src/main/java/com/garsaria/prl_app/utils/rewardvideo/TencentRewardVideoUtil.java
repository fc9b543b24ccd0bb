/*
 * Requests a Tencent GDT reward video for a position id and forwards its events to a
 * CustomRewardVideoADListener. init creates the ad on the activity that App reports as current and
 * loads it. The load callback shows the ad at once on that same activity, without waiting for
 * onVideoCached.
 */
package com.garsaria.prl_app.utils.rewardvideo;

import android.app.Activity;

import com.garsaria.prl_app.app.App;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Reward video of Tencent GDT (优量汇): loads the ad of the given position id and shows it on the
 * current screen as soon as it is loaded.
 */
public class TencentRewardVideoUtil {

    private static TencentRewardVideoUtil instance;
    private RewardVideoAD rewardVideoAD;

    public static TencentRewardVideoUtil getInstance() {
        if (instance == null) {
            instance = new TencentRewardVideoUtil();
        }
        return instance;
    }

    public void init(CustomRewardVideoADListener listener, String codeId) {
        Activity activity = App.getInstance().currentActivity();
        rewardVideoAD = new RewardVideoAD(activity, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                rewardVideoAD.showAD(activity);
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                listener.onShow();
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Every onReward call is reported as complete; the reward map is not read.
                listener.onComplete();
            }

            @Override
            public void onADClick() {
                listener.onClick();
            }

            // Video completion, caching and exposure pass nothing on, so the listener learns of
            // the end only through onReward and onADClose.
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                listener.onClose();
            }

            @Override
            public void onError(AdError adError) {
                // The numeric AdError code becomes a decimal string, paired with the SDK's
                // message.
                listener.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        });
        rewardVideoAD.loadAD();
    }
}
