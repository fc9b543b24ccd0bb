/*
 * Connects the ad SDK's banner, splash, interstitial and feed loaders to the app's view listeners
 * and to the tracking URL lists held in one MulAdData.DataBean. getBannerView, getSplash and
 * getSpot send request tracking, start a loader, and map its callbacks onto response, impression
 * and click tracking plus listener calls tagged tagPrefix + slotId. getNative sends its request
 * and response tracking only once an ad arrives, then renders that ad into an inflated layout.
 * After a load error a per-type manager (the SplashManager singleton for splash) is called again,
 * and the caller hears of the failure only when isLastRequest is true. Touches on ad containers
 * are recorded so that click tracking can carry them, and onPause, onResume and onDestroy tie the
 * splash close check and loader cleanup to the activity.
 */
package cn.evvitra.ad.meishu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evvitra.ad.R;
import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import cn.evvitra.ad.adapter.base.ExposureCallback;
import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.moudle.natives.TouchRecorder;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.moudle.splash.SplashManager;
import cn.evvitra.ad.utils.LogUtil;

import com.bumptech.glide.Glide;
import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;

import java.util.ArrayList;
import java.util.List;

import show.vion.cn.vlion_ad_inter.appawaken.AppAwakenViewListener;
import show.vion.cn.vlion_ad_inter.banner.BannerViewListener;
import show.vion.cn.vlion_ad_inter.content.ContentViewListener;
import show.vion.cn.vlion_ad_inter.draw.DrawViewListener;
import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.splash.SplashViewListener;
import show.vion.cn.vlion_ad_inter.spot.SpotViewListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeAdStatusChangeListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeListener;

public class MeishuAdapter extends BaseAdAdapter {
    private final String tag = MeishuAdapter.class.getName();
    private BannerAdLoader bannerLoader;
    private BannerAdListener bannerListener;
    private SplashAdLoader splashLoader;
    private SplashAdListener splashListener;
    private InterstitialAdLoader interstitialLoader;
    private InterstitialAdListener interstitialListener;
    private RecyclerAdLoader recyclerLoader;//原生
    private RecyclerAdListener recyclerListener;
    private NativeListener nativeListener;
    /**
     * Shared by banner, splash and interstitial click tracking; the banner and splash containers
     * fill it through their touch listeners, while each rendered feed ad gets its own recorder
     * instead.
     */
    private TouchRecorder touchHandler = new TouchRecorder();

    /**
     * When dataBean is null, appId and slotId keep whatever the base class holds, and the banner,
     * splash and interstitial tracking calls skip themselves through their own null checks.
     * tagPrefix starts every tag, so for slot 123 the listeners receive TC_123.
     */
    public MeishuAdapter(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null) {
            this.appId = dataBean.getAppid();
            this.slotId = dataBean.getSlotid();
        }
        tagPrefix = "TC_";
    }

    /**
     * Empty; getBannerView both loads the banner and adds its view to the container.
     */
    @Override
    public void loadBannerView(BannerViewListener bannerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup container, BannerViewListener viewListener) {

    }

    @Override
    public void getBannerView(final ViewGroup container, final BannerViewListener viewListener) {
        // Returning false leaves the event unconsumed, so the container and its children still
        // handle it; the touch is only copied into touchHandler so that a later click report can
        // carry where the user pressed.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchHandler != null) {
                    touchHandler.record(event);
                }
                return false;
            }
        });
        // Created on each call and kept in a field, so the loader built below holds a listener
        // that closes over this container and viewListener.
        bannerListener = new BannerAdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                // The SDK passes the ad as Object; the cast to IBannerAd throws ClassCastException
                // for any other type.
                onBannerLoaded((IBannerAd) ad);
            }

            public void onBannerLoaded(IBannerAd iBannerAd) {
                // The banner view is added to the caller's container before response tracking and
                // onRequestSuccess, so the listener is told of success only after the container
                // has the view.
                container.addView(iBannerAd.getAdView());
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (viewListener != null) {
                    viewListener.onRequestSuccess(tagPrefix + slotId, -1, -1);
                }

                // Click tracking passes touchHandler, which the container's touch listener above
                // fills; the request, response and impression reports pass null for it instead.
                iBannerAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (dataBean != null) {
                            TrackingReporter.report(touchHandler, dataBean.getClk_tracking());
                        }
                        if (viewListener != null) {
                            viewListener.onBannerClicked(tagPrefix + slotId);
                        }
                    }
                });
            }

            @Override
            public void onAdExposure() {
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
                if (viewListener != null) {
                    viewListener.onShowSuccess(tagPrefix + slotId);
                }
            }

            @Override
            public void onAdClosed() {
                if (viewListener != null) {
                    viewListener.onBannerClose(tagPrefix + slotId);
                }
            }

            @Override
            public void onAdError() {
                // getBannerAdData runs after every error. onRequestFailed reaches viewListener
                // only when isLastRequest is already true, so earlier failures stay hidden from
                // the caller.
                if (bannerManager.isLastRequest()) {
                    if (viewListener != null) {
                        viewListener.onRequestFailed(tagPrefix + slotId, 0, "加载失败");
                    }
                }
                bannerManager.getBannerAdData();
            }

        };

        // Request tracking goes out before the loader exists, so it is sent even when loading then
        // fails.
        if (this.dataBean != null) {
            TrackingReporter.report(null, this.dataBean.getReq_tracking());
        }
        // Kept in a field so that onDestroy can destroy it; a second call to this method replaces
        // the reference.
        bannerLoader = new BannerAdLoader(activity, slotId, bannerListener);
        bannerLoader.loadAd();
    }

    @Override
    public void getNative(NativeListener nativeListener, NativeAdStatusChangeListener nativeAdStatusChange) {

        // Stored in the field because renderNativeAd and reportExposure read it later, outside
        // this method.
        this.nativeListener = nativeListener;

        recyclerListener = new RecyclerAdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                onListLoaded((List<RecyclerAdData>) ad);
            }

            // Only the first item is rendered. A null or empty list returns with no callback at
            // all, so the caller hears of neither success nor failure.
            public void onListLoaded(List<RecyclerAdData> recyclerAdDataList) {
                if (recyclerAdDataList == null || recyclerAdDataList.size() == 0) {
                    return;
                }
                renderNativeAd(recyclerAdDataList.get(0));
            }

            @Override
            public void onAdExposure() {
                // The same once-only report as the feed view's exposure callback.
                reportExposure();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdError() {
                // With no nativeManager the error is dropped entirely. Otherwise getNativeAdData
                // runs after every error, and onRequestFailed reaches the listener only on the
                // last request.
                if (nativeManager == null) {
                    return;
                }
                if (nativeManager.isLastRequest()) {
                    if (nativeListener != null) {
                        nativeListener.onRequestFailed(tagPrefix + slotId, 0, "广告加载失败");
                    }
                }
                nativeManager.getNativeAdData();
            }
        };
        // No request tracking is sent before this load; renderNativeAd sends it, together with
        // response tracking, once an ad has been delivered.
        recyclerLoader = new RecyclerAdLoader(activity, slotId, 2, recyclerListener, true);
        recyclerLoader.loadAd();
    }

    @Override
    public void showSplash(ViewGroup container) {

    }

    @Override
    public void loadSplash(TextView skipView, Class<?> target, boolean effect, SplashViewListener splashViewListener) {

    }

    @Override
    public void getSplash(final ViewGroup container, final TextView skipView, Class<?> target, final boolean effect, final SplashViewListener splashViewListener) {
        final int defaultTimeout = 3000;
        // As with banners, the touch is recorded without being consumed, so the splash click
        // report can carry it.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchHandler != null) {
                    touchHandler.record(event);
                }
                return false;
            }
        });
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        splashListener = new SplashAdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                onSplashLoaded((ISplashAd) ad);
            }

            @Override
            public void onAdPresent(ISplashAd iSplashAd) {
                // onResume checks this flag together with splashTimeOver before it closes a
                // presented splash when the app comes back.
                splashPresented = true;
                // The skip view is made visible on load, on present and on every tick, so
                // whichever callback comes first shows it.
                if (skipView != null) {
                    skipView.setVisibility(View.VISIBLE);
                }
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (splashViewListener != null) {
                    splashViewListener.onRequestSuccess(tagPrefix + slotId, 0, 0);
                }
            }

            @Override
            public void onAdTimeOver(ISplashAd iSplashAd) {
                LogUtil.debug(tag, "onAdTimeOver");
                if (splashViewListener != null) {
                    splashViewListener.onSplashClosed(tagPrefix + slotId);
                }
                finishSplash();
            }

            @Override
            public void onAdExposure() {
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
                if (splashViewListener != null) {
                    splashViewListener.onShowSuccess(tagPrefix + slotId);
                }
            }

            @Override
            public void onAdTick(long leftTime) {
                if (skipView != null) {
                    skipView.setVisibility(View.VISIBLE);
                }
                if (skipView != null) {
                    // leftTime / 1000f is rounded to the nearest whole number: 2600 becomes 2.6
                    // and shows 3, while 2400 becomes 2.4 and shows 2.
                    skipView.setText(String.format("点击跳过 %d", Math.round(leftTime / 1000f)));
                }
            }

            public void onSplashLoaded(ISplashAd iSplashAd) {
                if (skipView != null) {
                    skipView.setVisibility(View.VISIBLE);
                }
                // The ad is shown in the same container that was given to SplashAdLoader, whose
                // touches also feed touchHandler for the click report.
                iSplashAd.showAd(container);
                iSplashAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (dataBean != null) {
                            TrackingReporter.report(touchHandler, dataBean.getClk_tracking());
                        }
                        if (splashViewListener != null) {
                            splashViewListener.onSplashClicked(tagPrefix + slotId);
                        }
                    }
                });
            }

            @Override
            public void onAdSkip(ISplashAd iSplashAd) {
                LogUtil.debug(tag, "onAdSkip");
                if (splashViewListener != null) {
                    splashViewListener.onSplashClosed(tagPrefix + "skip_" + slotId);
                }
                finishSplash();
            }

            @Override
            public void onAdClosed() {
                LogUtil.debug(tag, "onAdClose");
                if (splashViewListener != null) {
                    splashViewListener.onSplashClosed(tagPrefix + slotId);
                }
                finishSplash();
            }

            @Override
            public void onAdError() {
                LogUtil.debug(tag, "onError:onAdError");
                // On the last request the splash is finished before onRequestFailed reaches the
                // listener. getSplashAdData on the singleton still runs after every error.
                if (SplashManager.getInstance().isLastRequest()) {
                    finishSplash();
                    if (splashViewListener != null) {
                        splashViewListener.onRequestFailed(tagPrefix + slotId, 0, "广告加载错误");
                    }
                }
                SplashManager.getInstance().getSplashAdData();
            }

        };
        // defaultTimeout 3000 is passed as the loader's timeout, and the container given here is
        // the one later handed to showAd.
        splashLoader = new SplashAdLoader(activity, container, slotId, splashListener, defaultTimeout);
        splashLoader.loadAd();
    }

    @Override
    public void loadSpot(SpotViewListener spotListener) {

    }

    @Override
    public void showSpot(SpotViewListener spotListener) {

    }

    @Override
    public void getSpot(SpotViewListener spotListener) {
        // spotListener is captured by the anonymous class below, so it must stay effectively final
        // in this method.
        interstitialListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                onInterstitialLoaded((InterstitialAd) ad);
            }

            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                LogUtil.debug(tag, "onAdLoad");
                // Success and response tracking are reported before showAd is called, so the
                // listener learns of the ad before it is displayed.
                if (spotListener != null) {
                    spotListener.onRequestSuccess(tagPrefix + slotId, -1, -1, -1);
                }
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                }
                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (dataBean != null) {
                            TrackingReporter.report(touchHandler, dataBean.getClk_tracking());
                        }
                        if (spotListener != null) {
                            spotListener.onSpotClicked(tagPrefix + slotId);
                        }
                    }
                });
            }

            // Interstitial exposure only sends impression tracking; unlike banner and splash, no
            // show callback goes to spotListener.
            @Override
            public void onAdExposure() {
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
            }

            @Override
            public void onAdClosed() {
                if (spotListener != null) {
                    spotListener.onSpotClosed(tagPrefix + slotId);
                }
            }

            @Override
            public void onAdError() {
                // Same pattern as the banner path: getSpotAdData runs after every error, and the
                // failure reaches spotListener only on the last request.
                if (spotManager.isLastRequest()) {
                    if (spotListener != null) {
                        spotListener.onRequestFailed(tagPrefix + slotId, 0, "广告加载失败");
                    }
                }
                spotManager.getSpotAdData();
            }

        };

        // Request tracking is sent before the loader is created, as in the banner and splash
        // paths.
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        interstitialLoader = new InterstitialAdLoader(activity, slotId, interstitialListener);
        interstitialLoader.loadAd();
    }

    /**
     * This override does nothing, so no app-awaken ad is produced.
     */
    @Override
    public void loadApp(AppAwakenViewListener appAwakenListener) {

    }

    /**
     * This override does nothing, so no content ad is produced.
     */
    @Override
    public void loadContent(ContentViewListener contentListener) {

    }

    /**
     * This override does nothing, so no draw ad is produced.
     */
    @Override
    public void getDraw(DrawViewListener drawListener) {

    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. Each loader is then destroyed only if it was created, so ad
        // types that were never requested are skipped by the null checks.
        super.onDestroy();
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
        if (splashLoader != null) {
            splashLoader.destroy();
        }
        if (interstitialLoader != null) {
            interstitialLoader.destroy();
        }
    }

    @Override
    public void onPause() {
        // Clearing the flag marks a pause, so the next onResume runs its splash check once.
        resumed = false;
    }

    @Override
    public void onResume() {
        // Only the first onResume after a pause acts; a repeated onResume without an onPause in
        // between does nothing. If a splash was presented and splashTimeOver is set, it is closed
        // with the plain tag and finished.
        if (!resumed) {
            resumed = true;
            if (splashPresented && splashTimeOver) {
                if (splashViewListener != null) {
                    splashViewListener.onSplashClosed(tagPrefix + slotId);
                }
                finishSplash();
            }
        }
    }

    /**
     * Inflates the feed layout and fills it from the SDK's ad data, wires touch recording and both
     * click handlers, then hands the layout to nativeListener inside a NativeFeedsData whose
     * exposure callback leads to reportExposure.
     */
    private void renderNativeAd(RecyclerAdData recyclerAdData) {
        Log.e(tag, "onAdLoaded: " + recyclerAdData.toString());
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getResp_tracking());
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        // A fresh recorder for each rendered ad. It is shared by the layout and button touch
        // listeners and read by both click handlers, so a click report carries touches made on
        // either view.
        TouchRecorder recorder = new TouchRecorder();
        View view = View.inflate(activity, R.layout.evvitra_native_view, null);
        //通用布局
        ImageView iconView = view.findViewById(R.id.icon);
        TextView titleTv = view.findViewById(R.id.title);
        TextView descTv = view.findViewById(R.id.desc);
        TextView rating = view.findViewById(R.id.rating);
        LinearLayout rl_image = view.findViewById(R.id.rl_image);
        LinearLayout ll_group_image = view.findViewById(R.id.ll_group_image);
        ImageView imageOne = view.findViewById(R.id.imageOne);
        ImageView imageTwo = view.findViewById(R.id.imageTwo);
        ImageView imageThree = view.findViewById(R.id.imageThree);
        RelativeLayout ll_big_image = view.findViewById(R.id.ll_big_image);
        ImageView imageBig = view.findViewById(R.id.imageBig);
        ImageView ivPlatLogoView = view.findViewById(R.id.iv_plat_logo);
        ImageView adLogoView = view.findViewById(R.id.iv_adlogo);
        Button clickBtn = view.findViewById(R.id.click);
        LinearLayout nativeLayout = view.findViewById(R.id.nativeLayout);
        String iconUrl = recyclerAdData.getIconUrl();
        // The icon is shown and loaded through Glide only for a non-empty URL; otherwise it is
        // removed from layout with GONE.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(iconUrl).into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        String[] imgList = recyclerAdData.getImgUrls();
        // With one URL the group is hidden and the big image is filled, provided the URL is
        // non-empty. Three URLs fill the three small images and hide the big one. Any other
        // non-zero count, such as 2, only makes rl_image visible. A null or empty array hides
        // rl_image.
        if (null != imgList && imgList.length == 1) {//大图
            ll_group_image.setVisibility(View.GONE);
            String image = imgList[0];
            if (!TextUtils.isEmpty(image)) {
                ll_big_image.setVisibility(View.VISIBLE);
                Glide.with(activity).load(image).into(imageBig);
            }

        } else if (null != imgList && imgList.length > 0) {//多图
            LogUtil.debug(tag, " images.size():" + imgList.length);
            rl_image.setVisibility(View.VISIBLE);
            if (imgList.length == 3) {
                ll_big_image.setVisibility(View.GONE);
                ll_group_image.setVisibility(View.VISIBLE);
                String imageOneStr = imgList[0];
                String imageTwoStr = imgList[1];
                String imageThreeStr = imgList[2];

                // Each slot loads only when its own URL is non-empty, so a blank entry leaves that
                // ImageView as it was inflated.
                if (!TextUtils.isEmpty(imageOneStr)) {
                    Glide.with(activity).load(imageOneStr).into(imageOne);
                }
                if (!TextUtils.isEmpty(imageTwoStr)) {
                    Glide.with(activity).load(imageTwoStr).into(imageTwo);
                }
                if (!TextUtils.isEmpty(imageThreeStr)) {
                    Glide.with(activity).load(imageThreeStr).into(imageThree);
                }
            }

        } else {
            rl_image.setVisibility(View.GONE);
        }

        //广告平台Logo
        String adPlatformLogoUrl = recyclerAdData.getPlatform();
        LogUtil.debug(tag, "AdPlatformLogoUrl:" + adPlatformLogoUrl);
        String adLogoUrl = recyclerAdData.getFromLogo();
        LogUtil.debug(tag, "AdLogoUrl:" + adLogoUrl);

        // Both logos follow the icon's rule: shown and loaded through Glide when the string is
        // non-empty, hidden with GONE otherwise.
        if (!TextUtils.isEmpty(adPlatformLogoUrl)) {
            ivPlatLogoView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(adPlatformLogoUrl).into(ivPlatLogoView);
        } else {
            ivPlatLogoView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(adLogoUrl)) {
            adLogoView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(adLogoUrl).into(adLogoView);

        } else {
            adLogoView.setVisibility(View.GONE);
        }


        titleTv.setText(recyclerAdData.getTitle());
        descTv.setText(recyclerAdData.getDesc());
        clickBtn.setText("查看详情");
        // The same list goes to both click handlers and on into bindAdToView, so whichever view is
        // clicked, the SDK receives both the layout and the button as click views.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(nativeLayout);
        clickViews.add(clickBtn);
        // Without a nativeLayout in the inflated view, neither its touch recording nor its click
        // handler is set, but the button below is still wired.
        if (nativeLayout != null) {
            nativeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    recorder.record(event);//记录位置
                    // Returning false lets the touch go on to produce the click that
                    // LayoutAdClickListener handles.
                    return false;
                }
            });
            nativeLayout.setOnClickListener(new LayoutAdClickListener(this,recyclerAdData,nativeLayout,clickViews,recorder));
        }
        //点击按钮
        clickBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v,MotionEvent event) {
                recorder.record(event);//记录位置
                // Returning false lets the touch go on to produce the click that
                // ButtonAdClickListener handles.
                return false;
            }
        });
        clickBtn.setOnClickListener(new ButtonAdClickListener(this,recyclerAdData,nativeLayout,clickViews,recorder));

        // Exposure can arrive either through this callback or through the SDK listener's
        // onAdExposure; the flag in reportExposure keeps impression tracking to a single report.
        NativeFeedsData nativeFeedsData = new NativeFeedsData();
        nativeFeedsData.setNativeExposuredCallback(new ExposureCallback() {
            @Override
            public void onExposure() {
                reportExposure();
            }
        });
        // The caller receives nativeLayout, not the inflated root view, as the ad's view.
        nativeFeedsData.setNativeView(nativeLayout);
        if (nativeListener != null) {
            nativeListener.onRequestSuccess(tagPrefix + slotId, nativeFeedsData);
        }

    }
    /**
     * The exposed flag is set only after both the tracking call and the listener call complete. If
     * either throws, for example a NullPointerException when dataBean is null, the message is
     * logged and a later exposure callback tries again.
     */
    private void reportExposure() {
        if (exposed) {
            return;
        }
        try {
            TrackingReporter.report(null, dataBean.getImp_tracking());
            if (nativeListener != null) {
                nativeListener.onExposure(tagPrefix + slotId);
            }
            exposed = true;
        } catch (Exception e) {
            Log.d(tag, "onExposure: " + e.getMessage());
        }
    }

}
