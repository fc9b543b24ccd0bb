/*
 * Adapts Sigmob's shared rewarded-video instance to AdAdapter. The constructor starts the WindAds
 * SDK when the activity, app id and app key are all present. initEvvitraMulVideoView installs a
 * listener on the shared instance, reports request tracking and loads the slot, and onShow later
 * plays the ad with that same request object. SDK callbacks become videoListener events and
 * tracking reports, keyed by the placement id the SDK passes in rather than by slotId.
 */
package cn.evvitra.ad.sigmob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.adapter.base.AdAdapter;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import cn.evvitra.ad.utils.LogUtil;

import show.vion.cn.vlion_ad_inter.javabean.MulAdData;

/**
 * description ： 激励视频广告 sigmob 广告数据
 */
public class SigmobRewardVideoAd extends AdAdapter {

    //代码位id 参数
    private WindRewardAdRequest adRequest;

    //激励视频广告对象
    private WindRewardedVideoAd rewardedVideoAd;

    /**
     * init advertising
     *
     * @param activity  Acceptable context
     * @param cloudBean Advertising data
     */
    @SuppressLint("MissingPermission")
    public SigmobRewardVideoAd(Activity activity, MulAdData.DataBean cloudBean) {
        this.activity = activity;
        dataBean = cloudBean;
        // A null activity blocks SDK start-up because its Application is needed; if either
        // argument is null, appId and slotId are left unset.
        if (activity != null && cloudBean != null) {
            appId = cloudBean.getAppid();
            slotId = cloudBean.getSlotid();
            String appkey = cloudBean.getAppkey();
            // The SDK is started only when both credentials are non-empty; otherwise the ids are
            // stored but no start-up happens here.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appkey)) {
                Application application = activity.getApplication();
                WindAds adManager = WindAds.sharedAds();
                // SDK debug output follows LogUtil's debug flag for this activity.
                adManager.setDebugEnable(LogUtil.isDebug(activity));
                //申请权限
                WindAds.requestPermission(activity);
                WindAdOptions options = new WindAdOptions(appId, appkey);
                adManager.startWithOptions(application, options);
            }
        }
        prefix = "";
    }

    /**
     * load video advertising data
     */
    @Override
    public void initEvvitraMulVideoView() {
        // The instance is a shared singleton, so setting the listener here replaces any listener
        // installed earlier on it.
        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (videoListener != null) {
                    videoListener.onLoadVideo(prefix + placementId);
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {

            }

            @Override
            public void onVideoAdLoadError(WindAdError error, String placementId) {
                // The SDK's error code and the error's toString text are passed on as the failure
                // code and message.
                notifyLoadFailed(prefix + placementId, error.getErrorCode(), error.toString());
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                // Impression tracking fires at play start, alongside the play-start event.
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
                if (videoListener != null) {
                    videoListener.onVideoPlayStart(prefix + placementId);
                }
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementId) {
                notifyPlayFailed(prefix + placementId);
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getClk_tracking());
                }
                if (videoListener != null) {
                    videoListener.onVideoClicked(prefix + placementId);
                }
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
                if (videoListener != null) {
                    videoListener.onVideoFinish(prefix + placementId);
                }
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                // A reward is granted only when reward info is present and marked complete; the
                // closed event is sent afterwards in every case.
                if (windRewardInfo != null) {
                    boolean complete = windRewardInfo.isComplete();
                    if (complete && videoListener != null) {
                        videoListener.onRewardVerify(prefix + placementId);
                    }
                }
                if (videoListener != null) {
                    videoListener.onVideoClosed(prefix + placementId);
                }
            }
        });
        //不设置userId和options
        adRequest = new WindRewardAdRequest(slotId, null, null);
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        rewardedVideoAd.loadAd(adRequest);
    }

    @Override
    public boolean isReady() {
        // Ready requires both a loaded instance and the SDK confirming that this slotId is ready.
        return rewardedVideoAd != null && rewardedVideoAd.isReady(slotId);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.setWindRewardedVideoAdListener(null);
        }
    }

    @Override
    public void onShow() {
        try {
            // Showing also needs adRequest, which is set only by initEvvitraMulVideoView, and a
            // non-null activity.
            if (isReady() && adRequest != null && activity != null) {
                rewardedVideoAd.show(activity, adRequest);
            } else {
                notifyPlayFailed(prefix + slotId);
            }
        } catch (IllegalArgumentException exception) {
            notifyPlayFailed(prefix + slotId);
        }
    }
}
