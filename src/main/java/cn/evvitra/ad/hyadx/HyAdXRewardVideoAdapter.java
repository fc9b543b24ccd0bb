/*
 * Wraps the HyAdX motivate video ad as a reward-video adapter. initEvvitraMulVideoView resets the
 * per-load flags, creates the SDK ad with a callback that maps fill, play start, play end, click
 * and close onto the listener and the tracking reports, and then loads it. isReady reflects a fill
 * that has not yet been shown, and onShow consumes it. Play start and play end are each reported
 * at most once per load.
 */
package cn.evvitra.ad.hyadx;

import android.app.Activity;
import android.view.View;

import cn.evvitra.ad.adapter.base.AdAdapter;
import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.utils.LogUtil;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import show.vion.cn.vlion_ad_inter.javabean.MulAdData;

public class HyAdXRewardVideoAdapter extends AdAdapter {
    private String tag = HyAdXRewardVideoAdapter.class.getName();
    private HyAdXOpenMotivateVideoAd motivateVideoAd;
    /**
     * 广告是否加载成功
     */
    private boolean videoReady = false;
    /**
     * 防止多次上报
     */
    private boolean playStartReported = false, playEndReported = false;

    /**
     * Same setup as the banner and splash adapter: ids come from adData only when both arguments
     * are non-null, and SDK init runs whenever an activity is given.
     */
    public HyAdXRewardVideoAdapter(Activity mActivity, MulAdData.DataBean adData) {
        this.activity = mActivity;
        this.dataBean = adData;
        if (adData != null && mActivity != null) {
            this.appId = dataBean.getAppid();
            this.slotId = dataBean.getSlotid();
        }
        adPrefix = "H_";
        if (mActivity != null) {
            HyAdXOpenSdk.getInstance().init(mActivity.getApplication(), appId);
        }
    }

    @Override
    public void initEvvitraMulVideoView() {
        // Reset before the new ad is created, so a reload starts unready and can report start and
        // end again.
        videoReady = false;
        playStartReported = false;
        playEndReported = false;
        LogUtil.log(tag, "initEvvitraMulVideoView" + adPrefix + appId);
        motivateVideoAd = new HyAdXOpenMotivateVideoAd(activity, slotId, new HyAdXOpenListener() {
            @Override
            public void onAdFill(int code, String message, View view) {
                LogUtil.log(tag, "onAdFill: ");
                // isReady() only turns true here; showing the video or onDestroy resets it.
                videoReady = true;
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (listener != null) {
                    listener.onLoadVideo(adPrefix + slotId);
                }

            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtil.log(tag, "onAdFailed: " + code + " " + message);
                // Failures go through notifyRequestFailed rather than straight to the listener.
                notifyRequestFailed(adPrefix + slotId, code, message);
            }

            @Override
            public void onAdClose(int code, String message) {
                LogUtil.log(tag, "onAdClose: ");
                if (listener != null) {
                    listener.onVideoClosed(adPrefix + slotId);
                }
            }

            @Override
            public void onVideoPlayStart(int code, String message) {
                // The guard keeps impression tracking and onVideoPlayStart to one report per load,
                // even if the SDK signals start more than once.
                if (!playStartReported) {
                    LogUtil.log(tag, "onVideoPlayStart: ");
                    if (dataBean != null) {
                        TrackingReporter.report(null, dataBean.getImp_tracking());
                    }
                    if (listener != null) {
                        listener.onVideoPlayStart(adPrefix + slotId);
                    }
                    playStartReported = true;
                }
            }

            @Override
            public void onVideoPlayEnd(int code, String message) {
                // The end of playback is the only point that grants the reward: onVideoFinish and
                // then onRewardVerify, both once per load.
                if (!playEndReported) {
                    LogUtil.log(tag, "onVideoPlayEnd: ");
                    if (listener != null) {
                        listener.onVideoFinish(adPrefix + slotId);
                    }
                    if (listener != null) {
                        listener.onRewardVerify(adPrefix + slotId);
                    }
                    playEndReported = true;
                }
            }

            // The SDK's show callback only logs; the impression is tied to play start instead.
            @Override
            public void onAdShow(int code, String message) {
                LogUtil.log(tag, "onAdShow: ");

            }

            @Override
            public void onVideoDownloadSuccess(int code, String message) {
                LogUtil.log(tag, "onVideoDownloadSuccess: ");
            }

            @Override
            public void onAdClick(int code, String message) {
                LogUtil.log(tag, "onAdClick: ");
                if (dataBean != null) {
                    // Click tracking here passes no touch recorder, unlike the banner and splash
                    // adapter.
                    TrackingReporter.report(null, dataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onVideoClicked(adPrefix + slotId);
                }
            }

            @Override
            public void onVideoDownloadFailed(int code, String message) {
                LogUtil.log(tag, "onVideoDownloadFailed: ");
                notifyVideoDownloadFailed(adPrefix + slotId);
            }
        });
        //加载广告
        motivateVideoAd.load();
        // Request tracking is sent after load(), the reverse of the order in the banner and splash
        // adapter.
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }

    }


    @Override
    public boolean isReady() {
        return videoReady;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Drops the SDK reference and clears readiness so isReady() reports false.
        if (motivateVideoAd != null) {
            motivateVideoAd = null;
        }
        videoReady = false;
    }

    @Override
    public void onShow() {
        // Readiness is cleared before show(), so isReady() stays false until another fill arrives.
        videoReady = false;
        motivateVideoAd.show();
    }
}
