/** Stand-in for the evvitra ad-mediation host's base of the reward-video source adapters: shared state and the failure reports to the app's video listener. */
package cn.evvitra.ad.adapter.base;

import android.app.Activity;

import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.video.VideoViewListener;

public abstract class AdAdapter {
    public Activity activity;
    public MulAdData.DataBean dataBean;
    public String appId;
    public String slotId;
    /** Prefix of the ids passed to the listener; the adapters name it prefix or adPrefix. */
    public String prefix = "";
    public String adPrefix = "";

    /** The app's video listener; the adapters name it videoListener or listener. */
    protected VideoViewListener videoListener;
    protected VideoViewListener listener;

    public void setVideoListener(VideoViewListener videoListener) {
        this.videoListener = videoListener;
        this.listener = videoListener;
    }

    protected void notifyLoadFailed(String adId, int code, String message) {
        if (videoListener != null) {
            videoListener.onRequestFailed(adId, code, message);
        }
    }

    protected void notifyRequestFailed(String adId, int code, String message) {
        notifyLoadFailed(adId, code, message);
    }

    protected void notifyPlayFailed(String adId) {
        if (videoListener != null) {
            videoListener.onVideoPlayFailed(adId, 0, "视频播放失败");
        }
    }

    protected void notifyVideoDownloadFailed(String adId) {
        if (videoListener != null) {
            videoListener.onVideoPlayFailed(adId, 0, "视频下载失败");
        }
    }

    public abstract void initEvvitraMulVideoView();

    public abstract boolean isReady();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onShow();
}
