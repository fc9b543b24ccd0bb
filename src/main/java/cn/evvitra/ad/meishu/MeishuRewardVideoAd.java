/*
 * Wraps the Meishu rewarded-video loader as an AdAdapter. The constructor copies the app and slot
 * ids from the cloud data. initEvvitraMulVideoView then reports request tracking and starts a
 * load, and the SDK listener stores the loaded RewardVideoAd and forwards each event to
 * videoListener. isReady and onShow both depend on that stored ad, so calling onShow before
 * onAdLoaded reports a play failure instead.
 */
package cn.evvitra.ad.meishu;

import android.app.Activity;

import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.adapter.base.AdAdapter;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.InteractionListener;

import cn.evvitra.ad.utils.LogUtil;

import show.vion.cn.vlion_ad_inter.javabean.MulAdData;

/**
 * description ： 激励视频 美数 广告数据
 */
public class MeishuRewardVideoAd extends AdAdapter {

    /**
     * Log tag used by every LogUtil call in this adapter.
     */
    private final String tag = MeishuRewardVideoAd.class.getName();
    private RewardVideoLoader loader;

    //激励视频监听
    private RewardVideoAdListener listener;

    //美数广告激励视频对象
    private RewardVideoAd rewardVideoAd;

    /**
     * init advertising
     *
     * @param activity  Acceptable context
     * @param cloudBean Advertising data
     */
    public MeishuRewardVideoAd(Activity activity, MulAdData.DataBean cloudBean) {
        this.activity = activity;
        dataBean = cloudBean;
        // With null cloud data, appId and slotId keep whatever the base class holds, and a later
        // load still uses that slotId.
        if (cloudBean != null) {
            appId = cloudBean.getAppid();
            slotId = cloudBean.getSlotid();
        }
        prefix = "";
    }

    /**
     * load video advertising data
     */
    @Override
    public void initEvvitraMulVideoView() {
        // A new listener is built on every load call, so each load gets its own set of callbacks
        // bound to the current fields.
        listener = new RewardVideoAdListener() {
            @Override
            public void onAdClosed() {
                LogUtil.log(tag, "");
                // Closing reports finish and then closed, in that order, each behind its own null
                // check.
                if (videoListener != null) {
                    videoListener.onVideoFinish(prefix + slotId);
                }
                if (videoListener != null) {
                    videoListener.onVideoClosed(prefix + slotId);
                }
            }

            @Override
            public void onReward() {
                LogUtil.log(tag, "onReward");
                if (videoListener != null) {
                    videoListener.onRewardVerify(prefix + slotId);
                }
            }

            @Override
            public void onAdError() {
                LogUtil.log(tag, "");
                // Load failure is always forwarded with code 0 and an empty message, because this
                // SDK callback carries no error details.
                notifyLoadFailed(prefix + slotId, 0, "");
            }

            @Override
            public void onAdLoaded(Object data) {
                // Storing the loaded ad is what makes isReady return true and lets onShow play it.
                rewardVideoAd = (RewardVideoAd) data;
                LogUtil.log(tag, "");
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (videoListener != null) {
                    videoListener.onLoadVideo(prefix + slotId);
                }
                // The click listener can only be attached once an ad object exists, so click
                // tracking is wired per loaded ad.
                rewardVideoAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getClk_tracking());
                        }
                        if (videoListener != null) {
                            videoListener.onVideoClicked(prefix + slotId);
                        }
                    }
                });
            }

            @Override
            public void onAdExposure() {
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
            }

            @Override
            public void onVideoCached() {

            }
        };
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        // The loader is kept in a field so onDestroy can release it; each load call replaces the
        // previous loader.
        loader = new RewardVideoLoader(activity, slotId, listener);
        loader.loadAd();
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        if (loader != null) {
            loader.destroy();
        }
    }

    @Override
    public void onShow() {
        // Play start is reported right after showAd returns, not from an SDK playback callback.
        if (isReady()) {
            rewardVideoAd.showAd();
            if (videoListener != null) {
                videoListener.onVideoPlayStart(prefix + slotId);
            }
        } else {
            notifyPlayFailed(prefix + slotId);
        }
    }
}
