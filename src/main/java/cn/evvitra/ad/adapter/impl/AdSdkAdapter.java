/*
 * Connects one ad source, reached through SdkAgent, to this library's banner, interstitial, splash
 * and native-feed listener interfaces. Each get method builds an AdConfig, starts the SDK load and
 * then reports dataBean's request tracking. The SDK callbacks report response, impression and
 * click tracking and forward events to the caller's listener, tagged with the id prefix + slotId.
 * When a load returns nothing or fails, the matching manager is called through getBannerAdData,
 * getSpotAdData, getSplashAdData or getNativeAdData. The caller gets onRequestFailed only if that
 * manager says this was its last request. Native ads are inflated into one of four layouts, wired
 * up in bindFeedViews and, for download ads, kept in step with download progress by a listener
 * tied to each holder.
 */
package cn.evvitra.ad.adapter.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evvitra.ad.R;
import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import cn.evvitra.ad.adapter.base.ExposureCallback;
import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.moudle.splash.SplashManager;
import cn.evvitra.ad.utils.DensityUtil;
import cn.evvitra.ad.utils.LogUtil;

import com.bird.angel.AdConfig;
import com.bird.angel.AdImage;
import com.bird.angel.AppDownloadListener;
import com.bird.angel.NativeAd;
import com.bird.angel.SdkAdListener;
import com.bird.angel.SdkAgent;
import com.bird.angel.SdkDownloadStatusListener;
import com.bird.angel.SdkFeedAd;
import com.bird.angel.SdkFeedAdListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import show.vion.cn.vlion_ad_inter.appawaken.AppAwakenViewListener;
import show.vion.cn.vlion_ad_inter.banner.BannerViewListener;
import show.vion.cn.vlion_ad_inter.content.ContentViewListener;
import show.vion.cn.vlion_ad_inter.draw.DrawViewListener;
import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.splash.SplashViewListener;
import show.vion.cn.vlion_ad_inter.spot.SpotViewListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeAdStatusChangeListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeListener;

public class AdSdkAdapter extends BaseAdAdapter {
    private final String logTag = AdSdkAdapter.class.getName();
    /**
     * Set to true by a splash click and read by onResume; getSplash sets it back to false so that
     * a click on an earlier splash cannot close a new one.
     */
    private boolean splashClicked = false;
    /**
     * Holds the listener from the latest getNative call. The feed click and show callbacks in
     * bindFeedViews read this field, so a later getNative call also redirects events from views
     * that were bound earlier.
     */
    private NativeListener nativeListener;
    /**
     * Maps each feed holder to the download listener most recently bound for it. Keys are weak, so
     * an entry can vanish once its holder is otherwise unreachable; after that, that listener's
     * isCurrent check returns false.
     */
    private Map<AdViewHolder, AppDownloadListener> downloadListeners = new WeakHashMap<>();

    /**
     * Reads the app id, app key and slot id from data and prepares the SDK singleton. With null
     * data or a null activity nothing is read or initialised, but prefix is still set.
     */
    public AdSdkAdapter(Activity activity, MulAdData.DataBean data) {
        this.activity = activity;
        this.dataBean = data;
        if (data != null && activity != null) {
            appId = data.getAppid();
            String appKey = data.getAppkey();
            slotId = data.getSlotid();
            // init runs only when both appId and appKey are non-empty. requestPermission below is
            // called whenever data and activity exist, whether or not init ran.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                SdkAgent.getInstance(activity.getApplicationContext())
                        .init(activity.getApplication(), appId, appKey);
            }
            SdkAgent.getInstance(activity.getApplicationContext())
                    .requestPermission();
        }
        // Every id reported to a listener is built as prefix + slotId, that is "bi_" followed by
        // the slot id.
        prefix = "bi_";
    }

    @Override
    public void loadBannerView(BannerViewListener bannerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup bannerAdContainer, BannerViewListener bannerViewListener) {

    }

    /**
     * Loads an express banner sized from width and height. On success it puts the SDK's view into
     * container, replacing whatever was there.
     */
    @Override
    public void getBannerView(ViewGroup container, BannerViewListener bannerListener) {
        // A width of zero or less falls back to 600, and a negative height falls back to 500; a
        // height of exactly 0 is kept and handled below. These defaults are written into the
        // fields, so they persist for later calls on this adapter.
        if (width <= 0) {
            width = 600;
        }
        if (height < 0) {
            height = 500;
        }
        // A height of 0 becomes width / 6 * 5 in integer arithmetic: width 600 gives 500, and
        // width 100 gives 16 * 5 = 80. Both sizes are in dp and are converted to pixels for the
        // SDK.
        AdConfig adConfig = new AdConfig.Builder()
                .setExpressViewAcceptedSize(DensityUtil.dp2px(activity, width), DensityUtil.dp2px(activity, height == 0 ? width / 6 * 5 : height))
                .build();
        SdkAgent.getInstance(activity.getApplicationContext())
                .loadBanner(activity, adConfig, container, new SdkAdListener() {
            @Override
            public void onReward(boolean verified, int amount, String name) {
                LogUtil.log(logTag, "onReward");
            }

            @Override
            public void onAdClicked() {
                LogUtil.log(logTag, "onAdClicked");
                // Click tracking is reported on every click, whereas impression tracking is
                // guarded by impTracked.
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getClk_tracking());
                }
                if (bannerListener != null) {
                    bannerListener.onBannerClicked(prefix + slotId);
                }
            }

            @Override
            public void onAdShow() {
                LogUtil.log(logTag, "onAdShow");
                // impTracked is shared by the banner, interstitial, splash and native callbacks,
                // and nothing in this class sets it back to false. Impression tracking is
                // therefore sent at most once per adapter instance unless something outside this
                // class resets the flag. The listener callbacks below still fire on every show.
                if (!impTracked) {
                    if (dataBean != null) {
                        TrackingReporter.report(null, dataBean.getImp_tracking());
                    }
                    impTracked = true;
                }
                // Each banner show reaches the caller twice: as onShowSuccess and as onExposure.
                if (bannerListener != null) {
                    bannerListener.onShowSuccess(prefix + slotId);
                }
                if (bannerListener != null) {
                    bannerListener.onExposure(prefix + slotId);
                }
            }

            @Override
            public void onAdClose() {
                LogUtil.log(logTag, "onAdClose");
            }

            @Override
            public void onAdSkip() {
                LogUtil.log(logTag, "onAdSkip");
            }

            @Override
            public void onAdTimeOver() {
                LogUtil.log(logTag, "onAdTimeOver");
            }

            @Override
            public void onAdLoad(View adView) {
                LogUtil.log(logTag, "onAdLoad");
                if (adView != null) {
                    if (dataBean != null) {
                        TrackingReporter.report(null, dataBean.getResp_tracking());
                    }
                    if (bannerListener != null) {
                        // -1 is passed for both numeric parameters, so nothing from the SDK
                        // response is forwarded to the caller.
                        bannerListener.onRequestSuccess(prefix + slotId, -1, -1);
                    }
                    // Clearing the container first leaves only the new ad in it when a banner is
                    // loaded again into the same container.
                    container.removeAllViews();
                    container.addView(adView);
                } else {
                    // A load that returns no view is handled like an error. The caller gets code
                    // 16 with a message saying the request returned no data, but only when
                    // bannerManager reports this was its last request.
                    if (bannerManager.isLastRequest()) {
                        if (bannerListener != null) {
                            bannerListener.onRequestFailed(prefix + slotId, 16, "请求未获取到数据");
                        }
                    }
                    // getBannerAdData is called whether or not the failure was reported.
                    bannerManager.getBannerAdData();
                }
            }

            @Override
            public void onNativeAdLoad(List<NativeAd> list) {
                LogUtil.log(logTag, "onNativeAdLoad");
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.log(logTag, "code:" + code + "message:" + message);
                // The container is emptied before the manager is consulted, which removes any
                // banner shown earlier.
                container.removeAllViews();
                if (bannerManager.isLastRequest()) {
                    if (bannerListener != null) {
                        bannerListener.onRequestFailed(prefix + slotId, code, message);
                    }
                }
                bannerManager.getBannerAdData();

            }
        });
        // Request tracking is reported once per getBannerView call, after the load call has been
        // made and regardless of its outcome.
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
    }

    @Override
    public void loadSpot(SpotViewListener spotViewListener) {

    }

    @Override
    public void showSpot(SpotViewListener spotViewListener) {

    }

    /**
     * Loads an interstitial with a fixed 300 by 300 image size; no container is passed to the SDK.
     */
    @Override
    public void getSpot(SpotViewListener spotListener) {
        // As in getBannerView, fallback values are written into the width and height fields, here
        // 640 and 320.
        if (width <= 0) {
            width = 640;
        }
        if (height < 0) {
            height = 320;
        }
        AdConfig adConfig = new AdConfig.Builder()
                .setImageAcceptedSize(300, 300)
                .build();
        SdkAgent.getInstance(activity.getApplicationContext())
                .loadInterstitial(activity, adConfig, new SdkAdListener() {
                    @Override
                    public void onReward(boolean verified, int amount, String name) {
                        LogUtil.log(logTag, "onReward");
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtil.log(logTag, "onAdClicked:");
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getClk_tracking());
                        }
                        if (spotListener != null) {
                            spotListener.onSpotClicked(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.log(logTag, "onAdShow");
                        if (!impTracked) {
                            if (dataBean != null) {
                                TrackingReporter.report(null, dataBean.getImp_tracking());
                            }
                            impTracked = true;
                        }
                        if (spotListener != null) {
                            spotListener.onShowSuccess(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Closing is forwarded as onSpotClosed, while skip and time-over events
                        // are only logged.
                        LogUtil.log(logTag, "onAdClose");
                        if (spotListener != null) {
                            spotListener.onSpotClosed(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtil.log(logTag, "onAdSkip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtil.log(logTag, "onAdTimeOver");
                    }

                    @Override
                    public void onAdLoad(View adView) {
                        LogUtil.log(logTag, "onAdLoad");
                        // Unlike the banner and splash paths, this reports success without
                        // checking adView, passing -1 for all three numeric parameters.
                        if (spotListener != null) {
                            spotListener.onRequestSuccess(prefix + slotId, -1, -1, -1);
                        }
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getResp_tracking());
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<NativeAd> list) {
                        LogUtil.log(logTag, "onNativeAdLoad");
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(logTag, "code:" + code + "message:" + message);
                        // The caller gets onRequestFailed only for the last request, and
                        // getSpotAdData is called in either case.
                        if (spotManager.isLastRequest()) {
                            if (spotListener != null) {
                                spotListener.onRequestFailed(prefix + slotId, code, message);
                            }
                        }
                        spotManager.getSpotAdData();
                    }
                });
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
    }

    @Override
    public void loadSplash(TextView tvJumpView, Class<?> mainActivityClass, boolean isTencentDspDownloadingApk, SplashViewListener splashViewListener) {

    }

    @Override
    public void showSplash(ViewGroup splashAdContainer) {

    }

    /**
     * Loads a splash ad into container. The splash ends through finishSplash on close, skip or
     * time-over, on a failure of the last request, or on any onResume after a click.
     */
    @Override
    public void getSplash(ViewGroup container, TextView tvSkipView, Class<?> mClass,
                          boolean cdownload, SplashViewListener splashListener) {
        // Cleared here so that onResume closes this splash only after a click on this splash.
        splashClicked = false;
        // Stored in the field because onResume reads it later. The SDK callbacks below use the
        // parameter, which refers to the same object.
        this.splashListener = splashListener;
        if (width <= 0) {
            width = 1080;
        }
        // The fallback values 1080 and 1920 go into the shared fields; the request itself always
        // asks for a 1080 by 1920 image.
        if (height < 0) {
            height = 1920;
        }

        AdConfig adConfig = new AdConfig.Builder()
                .setImageAcceptedSize(1080, 1920)
                .build();
        SdkAgent.getInstance(activity.getApplicationContext())
                .loadSplashAd(activity, adConfig, 4000, new SdkAdListener() {
                    @Override
                    public void onReward(boolean verified, int amount, String name) {
                        LogUtil.log(logTag, "onReward");
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtil.log(logTag, "onAdClicked");
                        // Read by onResume, which closes the splash only when this flag is set.
                        splashClicked = true;
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getClk_tracking());
                        }
                        if (splashListener != null) {
                            splashListener.onSplashClicked(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.log(logTag, "onAdShow");
                        if (!impTracked) {
                            if (dataBean != null) {
                                TrackingReporter.report(null, dataBean.getImp_tracking());
                            }
                            impTracked = true;
                        }
                        if (splashListener != null) {
                            splashListener.onShowSuccess(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.log(logTag, "onAdClose");
                        if (splashListener != null) {
                            splashListener.onSplashClosed(prefix + slotId);
                        }
                        finishSplash();
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtil.log(logTag, "onAdSkip");
                        if (splashListener != null) {
                            // A skip uses the same onSplashClosed callback, but with "skip_"
                            // inserted between prefix and slot id, giving "bi_skip_" + slotId.
                            // This lets the caller tell a skip from a normal close.
                            splashListener.onSplashClosed(prefix + "skip_" + slotId);
                        }
                        finishSplash();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtil.log(logTag, "onAdTimeOver");
                        if (splashListener != null) {
                            splashListener.onSplashClosed(prefix + slotId);
                        }
                        // Close, skip and time-over each notify the listener before finishSplash,
                        // in that order.
                        finishSplash();
                    }

                    @Override
                    public void onAdLoad(View adView) {
                        LogUtil.log(logTag, "onAdLoad");
                        if (adView != null) {
                            if (dataBean != null) {
                                TrackingReporter.report(null, dataBean.getResp_tracking());
                            }
                            if (splashListener != null) {
                                splashListener.onRequestSuccess(prefix + slotId, -1, -1);
                            }
                            container.removeAllViews();
                            container.addView(adView);
                        } else {
                            // With no view, finishSplash runs and the failure is reported only
                            // when SplashManager says this was its last request. Otherwise only
                            // getSplashAdData is called.
                            if (SplashManager.getInstance().isLastRequest()) {
                                finishSplash();
                                if (splashListener != null) {
                                    splashListener.onRequestFailed(prefix + slotId, 16, "请求未获取到数据");
                                }
                            }
                            SplashManager.getInstance().getSplashAdData();
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<NativeAd> list) {
                        LogUtil.log(logTag, "onNativeAdLoad");
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(logTag, "onError:code" + code + "message:" + message);
                        // Errors take the same path as an empty load, but the SDK's own code and
                        // message are passed on.
                        if (SplashManager.getInstance().isLastRequest()) {
                            finishSplash();
                            if (splashListener != null) {
                                splashListener.onRequestFailed(prefix + slotId, code, message);
                            }
                        }
                        SplashManager.getInstance().getSplashAdData();
                    }
                });
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
    }

    @Override
    public void loadContent(ContentViewListener contentViewListener) {

    }

    @Override
    public void loadApp(AppAwakenViewListener appAwakenViewListener) {

    }

    @Override
    public void getDraw(DrawViewListener drawListener) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * splashClicked is not cleared here, so after a click every onResume repeats onSplashClosed
     * and finishSplash until getSplash resets the flag.
     */
    @Override
    public void onResume() {
        // After a splash click the splash is closed once the user comes back
        if (this.splashClicked) {
            if (this.splashListener != null) {
                this.splashListener.onSplashClosed(prefix + slotId);
            }
            finishSplash();
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * Requests a single feed ad with a 640 by 320 image size, builds its view and hands it to the
     * caller wrapped in NativeFeedsData.
     */
    @Override
    public void getNative(NativeListener nativeListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // Saved to the field before the load starts, because the load callbacks and bindFeedViews
        // read the field rather than this parameter.
        this.nativeListener = nativeListener;
        AdConfig adConfig = new AdConfig.Builder()
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();

        SdkAgent.getInstance(activity.getApplicationContext())
                .loadFeedAd(activity, adConfig, new SdkFeedAdListener() {
                    @Override
                    public void onFeedAdLoad(List<SdkFeedAd> list) {
                        LogUtil.log(logTag, "onFeedAdLoad");
                        SdkFeedAd ad = null;
                        // Only the first ad in the list is used, matching the count of 1 requested
                        // above. A null or empty list counts as no data.
                        if (list != null && !list.isEmpty()) {
                            ad = list.get(0);
                        }
                        if (ad == null) {
                            // Without a nativeManager an empty result is dropped silently: no
                            // failure is reported and no further data is requested.
                            if (nativeManager == null) {
                                return;
                            }
                            // AdSdkAdapter.this is needed here because the method parameter of the
                            // same name hides the field inside this anonymous class.
                            if (nativeManager.isLastRequest() && AdSdkAdapter.this.nativeListener != null) {
                                AdSdkAdapter.this.nativeListener.onRequestFailed(prefix + slotId, 16, "请求未获取到数据");
                            }
                            nativeManager.getNativeAdData();
                            return;
                        }
                        View view = null;
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getResp_tracking());
                        }
                        // The image mode selects the layout: 3 is a large picture, 2 a small
                        // picture, 4 a three-picture group and 5 a video. Any other mode leaves
                        // view null, and the caller still gets onRequestSuccess with a
                        // NativeFeedsData whose view was never set.
                        int mode = ad.getImageMode();
                        switch (mode) {
                            case 3:
                                view = LayoutInflater.from(activity)
                                        .inflate(R.layout.evvitra_listitem_ad_large_pic, null, false);
                                LargePicHolder largePicHolder = new LargePicHolder();
                                largePicHolder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
                                largePicHolder.descView = view.findViewById(R.id.tv_listitem_ad_desc);
                                largePicHolder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
                                largePicHolder.imageView = view.findViewById(R.id.iv_listitem_image);
                                largePicHolder.iconView = view.findViewById(R.id.iv_listitem_icon);
                                largePicHolder.creativeButton = view.findViewById(R.id.btn_listitem_creative);
                                largePicHolder.stopButton = view.findViewById(R.id.btn_listitem_stop);
                                largePicHolder.removeButton = view.findViewById(R.id.btn_listitem_remove);
                                view.setTag(largePicHolder);
                                // bindFeedViews runs before the picture loads; it registers click
                                // handling and fills the fields common to all holders.
                                bindFeedViews(view, largePicHolder, ad);
                                if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                                    AdImage advImage = ad.getImageList().get(0);
                                    // Only the first image is shown, and only if it is valid;
                                    // otherwise the ImageView keeps whatever its layout defines.
                                    if (advImage != null && advImage.isValid()) {
                                        Glide.with(activity).load(advImage.getImageUrl()).into(largePicHolder.imageView);
                                    }
                                }
                                break;
                            case 2:
                                view = LayoutInflater.from(activity)
                                        .inflate(R.layout.evvitra_listitem_ad_small_pic, null, false);
                                SmallPicHolder smallPicHolder = new SmallPicHolder();
                                smallPicHolder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
                                smallPicHolder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
                                smallPicHolder.descView = view.findViewById(R.id.tv_listitem_ad_desc);
                                smallPicHolder.imageView = view.findViewById(R.id.iv_listitem_image);
                                smallPicHolder.iconView = view.findViewById(R.id.iv_listitem_icon);
                                smallPicHolder.creativeButton = view.findViewById(R.id.btn_listitem_creative);
                                smallPicHolder.stopButton = view.findViewById(R.id.btn_listitem_stop);
                                smallPicHolder.removeButton = view.findViewById(R.id.btn_listitem_remove);
                                view.setTag(smallPicHolder);
                                bindFeedViews(view, smallPicHolder, ad);
                                if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                                    AdImage advImage = ad.getImageList().get(0);
                                    if (advImage != null && advImage.isValid()) {
                                        Glide.with(activity).load(advImage.getImageUrl()).into(smallPicHolder.imageView);
                                    }
                                }
                                break;
                            case 4:
                                view = LayoutInflater.from(activity)
                                        .inflate(R.layout.evvitra_listitem_ad_group_pic, null, false);
                                GroupPicHolder groupPicHolder = new GroupPicHolder();
                                groupPicHolder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
                                groupPicHolder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
                                groupPicHolder.descView = view.findViewById(R.id.tv_listitem_ad_desc);
                                groupPicHolder.imageView1 = view.findViewById(R.id.iv_listitem_image1);
                                groupPicHolder.imageView2 = view.findViewById(R.id.iv_listitem_image2);
                                groupPicHolder.imageView3 = view.findViewById(R.id.iv_listitem_image3);
                                groupPicHolder.iconView = view.findViewById(R.id.iv_listitem_icon);
                                groupPicHolder.creativeButton = view.findViewById(R.id.btn_listitem_creative);
                                groupPicHolder.stopButton = view.findViewById(R.id.btn_listitem_stop);
                                groupPicHolder.removeButton = view.findViewById(R.id.btn_listitem_remove);
                                bindFeedViews(view, groupPicHolder, ad);
                                // The pictures are loaded only when the list has at least three
                                // entries, so an ad with one or two images shows none. Each of the
                                // three is then checked for validity on its own.
                                if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
                                    AdImage advImage = ad.getImageList().get(0);
                                    AdImage advImage1 = ad.getImageList().get(1);
                                    AdImage advImage2 = ad.getImageList().get(2);
                                    if (advImage != null && advImage.isValid()) {
                                        Glide.with(activity).load(advImage.getImageUrl()).into(groupPicHolder.imageView1);
                                    }
                                    if (advImage1 != null && advImage1.isValid()) {
                                        Glide.with(activity).load(advImage1.getImageUrl()).into(groupPicHolder.imageView2);
                                    }
                                    if (advImage2 != null && advImage2.isValid()) {
                                        Glide.with(activity).load(advImage2.getImageUrl()).into(groupPicHolder.imageView3);
                                    }
                                }
                                break;
                            case 5:
                                view = LayoutInflater.from(activity)
                                        .inflate(R.layout.evvitra_listitem_ad_large_video, null, false);
                                VideoHolder videoHolder = new VideoHolder();
                                videoHolder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
                                videoHolder.descView = view.findViewById(R.id.tv_listitem_ad_desc);
                                videoHolder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
                                videoHolder.videoContainer = view.findViewById(R.id.iv_listitem_video);
                                videoHolder.iconView = view.findViewById(R.id.iv_listitem_icon);
                                videoHolder.creativeButton = view.findViewById(R.id.btn_listitem_creative);
                                videoHolder.stopButton = view.findViewById(R.id.btn_listitem_stop);
                                videoHolder.removeButton = view.findViewById(R.id.btn_listitem_remove);
                                bindFeedViews(view, videoHolder, ad);
                                if (videoHolder.videoContainer != null) {
                                    View videoView = ad.getAdView();
                                    // An Android view can have only one parent, so the SDK's video
                                    // view is added only while it is detached. If it already has a
                                    // parent, the container is left as inflated.
                                    if (videoView != null && videoView.getParent() == null) {
                                        videoHolder.videoContainer.removeAllViews();
                                        videoHolder.videoContainer.addView(videoView);
                                    }
                                }
                                break;
                        }
                        NativeFeedsData nativeFeedsData = new NativeFeedsData();

                        nativeFeedsData.setNativeExposuredCallback(new ExposureCallback() {
                            @Override
                            public void onExposure() {
                                // exposure is reported through the SDK's onAdShow callback
                            }
                        });

                        // A view is set only when one of the four known modes built it.
                        if (view != null) {
                            nativeFeedsData.setNativeView(view);
                        }
                        if (AdSdkAdapter.this.nativeListener != null) {
                            AdSdkAdapter.this.nativeListener.onRequestSuccess(prefix + slotId, nativeFeedsData);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtil.log(logTag, "code:" + code + "message:" + message);
                        // As with an empty result, when there is no manager the error is only
                        // logged.
                        if (nativeManager == null) {
                            return;
                        }
                        if (nativeManager.isLastRequest()) {
                            if (AdSdkAdapter.this.nativeListener != null) {
                                AdSdkAdapter.this.nativeListener.onRequestFailed(prefix + slotId, code, message);
                            }
                        }
                        nativeManager.getNativeAdData();
                    }
                });
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
    }

    /**
     * Registers the whole item view as clickable and the creative button as the creative view with
     * the SDK. It then fills the text and icon common to all holders and sets up the buttons
     * according to the ad's interaction type.
     */
    private void bindFeedViews(View view, final AdViewHolder holder, final SdkFeedAd ad) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.creativeButton);

        // The cast requires the inflated root to be a ViewGroup. Both kinds of click report click
        // tracking every time and call nativeListener.onClick, while impressions go through the
        // shared impTracked guard.
        ad.registerViewForInteraction((ViewGroup) view, clickViews, creativeViews,
                new NativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, NativeAd nativeAd) {
                        LogUtil.log(logTag, "onAdClicked:");
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getClk_tracking());
                        }
                        // nativeListener here is the field, so events go to whichever listener the
                        // most recent getNative call stored.
                        if (nativeListener != null) {
                            nativeListener.onClick(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, NativeAd nativeAd) {
                        LogUtil.log(logTag, "onAdCreativeClick:");
                        if (dataBean != null) {
                            TrackingReporter.report(null, dataBean.getClk_tracking());
                        }
                        if (nativeListener != null) {
                            nativeListener.onClick(prefix + slotId);
                        }
                    }

                    @Override
                    public void onAdShow(NativeAd nativeAd) {
                        LogUtil.log(logTag, "onAdShow:");
                        if (!impTracked) {
                            if (dataBean != null) {
                                TrackingReporter.report(null, dataBean.getImp_tracking());
                            }
                            impTracked = true;
                        }
                        if (nativeListener != null) {
                            nativeListener.onShowSuccess(prefix + slotId);
                        }
                        if (nativeListener != null) {
                            nativeListener.onExposure(prefix + slotId);
                        }
                    }
                });

        holder.titleView.setText(ad.getTitle());
        holder.descView.setText(ad.getDescription());
        // A null source is shown as a fixed label meaning "ad source"; title and description are
        // passed to setText as they are.
        holder.sourceView.setText(ad.getSource() == null ? "广告来源" : ad.getSource());
        AdImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            Glide.with(activity).load(icon.getImageUrl()).into(holder.iconView);
        }

        Button creativeButton = holder.creativeButton;
        int interactionType = ad.getInteractionType();
        // Type 4 gets the download buttons and listeners, and 5 labels the creative button as a
        // call-now action. Types 2 and 3 label it to view details, and any other type hides all
        // three buttons.
        switch (interactionType) {
            case 4:
                // The instanceof check also skips this call when activity is null.
                if (activity instanceof Activity) {
                    ad.setActivityForDownloadApp(activity);
                }
                // Only the download branch shows the stop and remove buttons; every other branch
                // sets them to GONE.
                creativeButton.setVisibility(View.VISIBLE);
                holder.stopButton.setVisibility(View.VISIBLE);
                holder.removeButton.setVisibility(View.VISIBLE);
                bindDownloadListener(creativeButton, holder, ad);
                bindDownloadActions(holder, ad);
                break;
            case 5:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");
                holder.stopButton.setVisibility(View.GONE);
                holder.removeButton.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("查看详情");
                holder.stopButton.setVisibility(View.GONE);
                holder.removeButton.setVisibility(View.GONE);
                break;
            default:
                creativeButton.setVisibility(View.GONE);
                holder.stopButton.setVisibility(View.GONE);
                holder.removeButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The stop button toggles the download through the SDK's status controller, and the remove
     * button cancels it. When the ad has no controller, both clicks only do nothing.
     */
    private void bindDownloadActions(AdViewHolder holder, SdkFeedAd ad) {
        // The controller is fetched once, at bind time, and captured by both click listeners.
        SdkDownloadStatusListener statusController = ad.getDownloadStatusController();
        holder.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusController != null) {
                    statusController.changeDownloadStatus();
                    LogUtil.log(logTag, "改变下载状态");
                }
            }
        });
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusController != null) {
                    statusController.cancelDownload();
                    LogUtil.log(logTag, "取消下载");
                }
            }
        });
    }

    /**
     * Creates a listener that writes the download state into the creative and stop buttons,
     * registers it with the ad, and records it as the current listener for the holder.
     */
    private void bindDownloadListener(final Button button, final AdViewHolder holder, final SdkFeedAd ad) {
        final AppDownloadListener downloadListener = new AppDownloadListener() {
            // only the listener most recently bound to this holder may update its buttons
            private boolean isCurrent() {
                // Compares by identity, so an earlier listener for the same holder returns false
                // once a newer one has replaced it in the map.
                return downloadListeners.get(holder) == this;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long downloadedBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                // With a total of zero or less no percentage can be computed, and this branch also
                // prevents a division by zero.
                if (totalBytes <= 0L) {
                    button.setText("下载中");
                } else {
                    // The percentage uses long arithmetic and is truncated. For example, 2,500,000
                    // of 10,000,000 bytes gives 25, and 999 of 1,000 gives 99. Multiplying before
                    // dividing keeps partial progress from showing as 0.
                    button.setText("下载中 " + downloadedBytes * 100L / totalBytes + "%");
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long downloadedBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                if (totalBytes <= 0L) {
                    button.setText("下载暂停");
                } else {
                    button.setText("下载暂停 " + downloadedBytes * 100L / totalBytes + "%");
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long downloadedBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                // Failed, finished, idle and installed set the same text on both buttons, while
                // active and paused change only the creative button.
                button.setText("重新下载");
                holder.stopButton.setText("重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                button.setText("点击安装");
                holder.stopButton.setText("点击安装");
            }

            @Override
            public void onIdle() {
                if (!isCurrent()) {
                    return;
                }
                button.setText("开始下载");
                holder.stopButton.setText("开始下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                button.setText("点击打开");
                holder.stopButton.setText("点击打开");
            }
        };
        ad.setDownloadListener(downloadListener);
        // Putting the listener in the map replaces any earlier listener for this holder, and that
        // earlier listener ignores all callbacks from then on.
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Holds the views shared by all four feed layouts, which are the only views bindFeedViews
     * uses. Subclasses add the picture or video views of their own layout.
     */
    private static class AdViewHolder {
        TextView titleView;
        TextView descView;
        TextView sourceView;
        ImageView iconView;
        Button creativeButton;
        Button stopButton;
        Button removeButton;
    }

    private static class SmallPicHolder extends AdViewHolder {
        ImageView imageView;
    }

    private static class LargePicHolder extends AdViewHolder {
        ImageView imageView;
    }

    private static class VideoHolder extends AdViewHolder {
        /**
         * Receives the SDK's video view in mode 5, provided that view has no parent yet.
         */
        FrameLayout videoContainer;
    }

    /**
     * Filled from the first three images of a group ad, in list order.
     */
    private static class GroupPicHolder extends AdViewHolder {
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
    }
}
