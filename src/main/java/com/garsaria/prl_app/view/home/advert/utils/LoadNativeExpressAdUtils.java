/*
 * Loads native express ads for list or detail screens and wires their rendering and dislike
 * handling into a FrameLayout. A caller gets the shared instance from getInstance and requests ads
 * with getListTTNativeExpressAd and a listener. It then passes each loaded ad and its container to
 * the static bindAdListener, so that a successful render fills the container. The ad slot is built
 * from the ListOrDetailAddata captured at construction. onDestroy releases an ad once it is no
 * longer needed.
 */
package com.garsaria.prl_app.view.home.advert.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.prl_app.modes.home.ListOrDetailAddata;

public class LoadNativeExpressAdUtils {
    private Context context;
    private TTAdNative mTTAdNative;
    private static LoadNativeExpressAdUtils mLoadNativeExpressAdUtils;
    private ListOrDetailAddata adData;

    public LoadNativeExpressAdUtils(Context context, ListOrDetailAddata adData) {
        this.context = context;
        this.adData = adData;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
    }

    /**
     * Lazy singleton: only the first call's context and adData are used, and later calls return
     * that same object and ignore their arguments, so slot sizes stay fixed for the process.
     */
    public static LoadNativeExpressAdUtils getInstance(Context context, ListOrDetailAddata adData) {
        if (null == mLoadNativeExpressAdUtils) {
            mLoadNativeExpressAdUtils = new LoadNativeExpressAdUtils(context, adData);
        }
        return mLoadNativeExpressAdUtils;
    }

    /**
     * The express view width follows adData while its accepted height is fixed; the image size and
     * ad count also come from adData, e.g. a showCountPerrow of 3 asks for three ads in one
     * request.
     */
    private AdSlot adSlotBuilder() {
        return new AdSlot.Builder()
                .setCodeId("945153770")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adData.getWidth() ,1920)
                .setImageAcceptedSize(adData.getWidth(), adData.getHeight())
                .setAdCount(adData.getShowCountPerrow())
                .build();
    }


    public LoadNativeExpressAdUtils getListTTNativeExpressAd(TTAdNative.NativeExpressAdListener adListener){
        mTTAdNative.loadNativeExpressAd(adSlotBuilder(),adListener);
        // Returns the instance stored by getInstance rather than this.
        return mLoadNativeExpressAdUtils;
    }

    public static LoadNativeExpressAdUtils bindAdListener(TTNativeExpressAd ad, final FrameLayout mExpressContainer, final Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // On render the container is resized to the activity width and the rendered
                // height, and old children are removed before the new view is added, so it holds
                // exactly one ad.
                CommonUtils.setLayoutParams(mExpressContainer,CommonUtils.getWidth(activity),(int)height);
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false,mExpressContainer,activity);

        return mLoadNativeExpressAdUtils;
    }

    /**
     * 设置广告的dislike回调，选中后从容器中移除广告View。
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, final FrameLayout mExpressContainer, Activity activity) {
        // The only caller passes false, so the SDK's default dislike dialog is used; choosing a
        // reason empties the container but leaves it visible.
        if (customStyle) {
            //自定义样式时不做处理
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
    public static void onDestroy(TTNativeExpressAd mTTAd) {
        // The null check lets callers invoke this before any ad has loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}
