/*
 * Loads a single banner express ad into a FrameLayout and keeps it until it is destroyed. Calls
 * must run in order: getInstance; then init with the activity, which creates the loader and asks
 * the SDK for permissions; then setExpressViewSize; then bandingView with the container.
 * bandingView requests one ad. When it loads, listeners for interaction, dislike and, for download
 * ads, download events are bound, and the ad is rendered; onRenderSuccess then swaps the view into
 * the container. The latest ad is kept in mTTAd so that onDestroy can release it.
 */
package com.garsaria.prl_app.view.home.advert.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeExpressAdUtils {
    private Activity activity;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private FrameLayout mFrameLayout;
    private float expressViewWidth;
    /**
     * Both sizes default to 0 until setExpressViewSize is called, and bandingView reads them when
     * it builds the slot.
     */
    private float expressViewHeight;


    private static NativeExpressAdUtils instance;

    /**
     * Shared instance; each init call replaces the activity and loader it holds.
     */
    public static NativeExpressAdUtils getInstance() {
        if (instance == null) {
            instance = new NativeExpressAdUtils();
        }
        return instance;
    }

    public NativeExpressAdUtils init(Activity activity) {
        this.activity = activity;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        return this;
    }

    public NativeExpressAdUtils setExpressViewSize(float expressViewWidth, float expressViewHeight) {
        this.expressViewHeight = expressViewHeight;
        this.expressViewWidth = expressViewWidth;
        return this;
    }


    public void bandingView(FrameLayout mBannerContainer) {
        this.mFrameLayout = mBannerContainer;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945153772")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On a load error the container is emptied, so an earlier ad is not left showing.
                mFrameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result leaves the container and mTTAd unchanged.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTAd = list.get(0);
                // The carousel interval is given in milliseconds: 30 * 1000 = 30000, i.e. 30
                // seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(view);
            }
        });
        bindDislike(ad, false);
        // Only ads whose interaction type is download get a download listener; other types return
        // here after the dislike callback is set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    mFrameLayout.removeAllViews();
                    // Dislike both clears the container and hides it with GONE, so it takes no
                    // layout space; nothing in this class makes it visible again, even after a
                    // later bandingView.
                    mFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    protected void onDestroy() {
        // Destroys only the most recent ad, since each load replaces mTTAd.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
