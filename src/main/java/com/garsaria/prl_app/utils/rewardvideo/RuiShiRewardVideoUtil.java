/*
 * Tries up to three reward-video sources for one RuiShi slot, in the order Meishu, Sigmob, HyAdX,
 * and shows the first that loads. show drops any ad still held; load then builds the source for
 * the given index, registers a listener and starts it. A failed request destroys that source and
 * loads the next one. The single instance keeps the listener from init and the live AdAdapter,
 * which the lifecycle methods forward to, so init must come before show.
 */
package com.garsaria.prl_app.utils.rewardvideo;

import android.app.Activity;

import com.google.gson.Gson;

import cn.evvitra.ad.adapter.base.AdAdapter;
import cn.evvitra.ad.hyadx.HyAdXRewardVideoAdapter;
import cn.evvitra.ad.meishu.MeishuRewardVideoAd;
import cn.evvitra.ad.sigmob.SigmobRewardVideoAd;
import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.video.VideoViewListener;

/**
 * Reward video of RuiShi (瑞狮, Vlion) through the evvitra ad-mediation host: its reward-video
 * sources (Meishu, Sigmob, HyAdX) are asked in turn until one loads, and that one is shown.
 * The screen showing it passes on onResume/onPause/onDestroy.
 */
public class RuiShiRewardVideoUtil {

    //瑞狮平台分配的应用与广告位（占位）
    private static final String SOURCE = "{\"appid\":\"YOUR_RUISHI_APP_ID\",\"appkey\":\"YOUR_RUISHI_APP_KEY\",\"slotid\":\"YOUR_RUISHI_SLOT_ID\"}";

    private static RuiShiRewardVideoUtil instance;
    private CustomRewardVideoADListener listener;
    private AdAdapter adAdapter;

    public static RuiShiRewardVideoUtil getInstance() {
        if (instance == null) {
            instance = new RuiShiRewardVideoUtil();
        }
        return instance;
    }

    /**
     * Returns the instance so calls can be chained, as in
     * getInstance().init(listener).show(activity).
     */
    public RuiShiRewardVideoUtil init(CustomRewardVideoADListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(Activity activity) {
        // Destroys and forgets the previous adapter, so the identity check in onRequestFailed
        // ignores its late failure callbacks.
        onDestroy();
        load(activity, 0);
    }

    private AdAdapter source(Activity activity, int index) {
        // The slot settings are parsed again on each call into a fresh DataBean for the new
        // source. Any index past 2 gives null.
        MulAdData.DataBean dataBean = new Gson().fromJson(SOURCE, MulAdData.DataBean.class);
        switch (index) {
            case 0:
                return new MeishuRewardVideoAd(activity, dataBean);
            case 1:
                return new SigmobRewardVideoAd(activity, dataBean);
            case 2:
                return new HyAdXRewardVideoAdapter(activity, dataBean);
            default:
                return null;
        }
    }

    private void load(Activity activity, int index) {
        final AdAdapter adapter = source(activity, index);
        adAdapter = adapter;
        adapter.setVideoListener(new VideoViewListener() {
            @Override
            public void onLoadVideo(String adId) {
                adapter.onShow();
            }

            @Override
            public void onRequestFailed(String adId, int code, String message) {
                // Ignores failures from an adapter that is no longer the current one, such as one
                // dropped by show or onDestroy.
                if (adapter != adAdapter) {
                    return;
                }
                adapter.onDestroy();
                // Trace: if Meishu (0) fails, Sigmob (1) is loaded; if Sigmob fails, HyAdX (2) is
                // loaded. If HyAdX also fails, the listener gets HyAdX's code and message and no
                // adapter is kept.
                if (index < 2) {
                    load(activity, index + 1);
                } else {
                    adAdapter = null;
                    listener.onError(String.valueOf(code), message);
                }
            }

            @Override
            public void onVideoPlayStart(String adId) {
                listener.onShow();
            }

            @Override
            public void onVideoPlayFailed(String adId, int code, String message) {
                listener.onError(String.valueOf(code), message);
            }

            @Override
            public void onVideoClicked(String adId) {
                listener.onClick();
            }

            @Override
            public void onVideoFinish(String adId) {
            }

            @Override
            public void onRewardVerify(String adId) {
                listener.onComplete();
            }

            @Override
            public void onVideoClosed(String adId) {
                listener.onClose();
            }
        });
        adapter.initEvvitraMulVideoView();
    }

    public void onResume() {
        if (adAdapter != null) {
            adAdapter.onResume();
        }
    }

    public void onPause() {
        if (adAdapter != null) {
            adAdapter.onPause();
        }
    }

    public void onDestroy() {
        if (adAdapter != null) {
            adAdapter.onDestroy();
            adAdapter = null;
        }
    }
}
