/*
 * Implements only the Sigmob splash path of the BaseAdAdapter contract; the other format methods
 * are empty. The constructor starts the WindAds SDK under the same guards as the rewarded-video
 * adapter. getSplash builds a request, reports request tracking and hands the container to a new
 * WindSplashAD, whose listener forwards presentation, failure, close and click events to the
 * SplashViewListener. On failure it works with the SplashManager singleton: only the last request
 * reports failure outward, and the manager is always asked for splash data again afterwards.
 */
package cn.evvitra.ad.sigmob;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import cn.evvitra.ad.moudle.splash.SplashManager;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import cn.evvitra.ad.utils.LogUtil;

import show.vion.cn.vlion_ad_inter.appawaken.AppAwakenViewListener;
import show.vion.cn.vlion_ad_inter.banner.BannerViewListener;
import show.vion.cn.vlion_ad_inter.content.ContentViewListener;
import show.vion.cn.vlion_ad_inter.draw.DrawViewListener;
import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.splash.SplashViewListener;
import show.vion.cn.vlion_ad_inter.spot.SpotViewListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeAdStatusChangeListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeListener;

/**
 * description ： 开屏广告 sigmob 广告数据
 */
public class SigmobSplashAd extends BaseAdAdapter {

    /**
     * Log tag used by the splash callbacks.
     */
    private final String tag = SigmobSplashAd.class.getName();

    /**
     * init advertising
     *
     * @param activity  Acceptable context
     * @param cloudBean Advertising data
     */
    public SigmobSplashAd(Activity activity, MulAdData.DataBean cloudBean) {
        this.activity = activity;
        this.dataBean = cloudBean;
        // Same guard as the rewarded adapter: if activity or cloudBean is null, the ids stay unset
        // and the SDK is not started.
        if (activity != null && cloudBean != null) {
            appId = cloudBean.getAppid();
            slotId = cloudBean.getSlotid();
            String appkey = cloudBean.getAppkey();
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appkey)) {
                Application application = activity.getApplication();
                WindAds adManager = WindAds.sharedAds();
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
     * Empty; splash loading and display both happen through getSplash.
     */
    @Override
    public void loadSplash(TextView skipView, Class<?> clz, boolean fullScreen, SplashViewListener listener) {
    }

    @Override
    public void getSplash(ViewGroup splashContainer, TextView skipView,
                          Class<?> clz, boolean fullScreen, SplashViewListener listener) {
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        // The request carries no user id or options, and 5 is passed to setFetchDelay in whatever
        // unit the SDK defines.
        WindSplashAdRequest request = new WindSplashAdRequest(slotId, null, null);
        request.setFetchDelay(5);
        // The WindSplashAD is not stored; constructing it with the container and listener is the
        // whole load-and-show step here, and later events arrive only through the listener.
        new WindSplashAD(activity, splashContainer, request, new WindSplashADListener() {

            @Override
            public void onSplashAdSuccessPresentScreen() {
                LogUtil.log(tag, "onSplashAdSuccessPresentScreen:");
                if (listener != null) {
                    // Request success is reported with -1, -1 and then show success, both at
                    // presentation; response and impression tracking also fire only here, so a
                    // splash that never presents sends neither.
                    listener.onRequestSuccess(prefix + slotId, -1, -1);
                }
                if (listener != null) {
                    listener.onShowSuccess(prefix + slotId);
                }
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
            }

            @Override
            public void onSplashAdFailToPresent(WindAdError error, String placementId) {
                LogUtil.log(tag, "onSplashAdFailToPresent:" + error.getErrorCode() + "+++" + error.getMessage());
                // Only when SplashManager marks this as the last request does the failure reach
                // onLastRequestFailed and the listener, with the SDK's code and message; otherwise
                // the listener hears nothing.
                if (SplashManager.getInstance().isLastRequest()) {
                    onLastRequestFailed();
                    if (listener != null) {
                        listener.onRequestFailed(prefix + slotId, error.getErrorCode(), error.getMessage());
                    }
                }
                // Runs in both branches, after any last-request handling.
                SplashManager.getInstance().getSplashAdData();
            }

            @Override
            public void onSplashClosed() {
                LogUtil.log(tag, "onSplashClosed:");
                if (listener != null) {
                    listener.onSplashClosed(prefix + slotId);
                }
            }

            @Override
            public void onSplashAdClicked() {
                LogUtil.log(tag, "onSplashAdClicked:");
                if (dataBean != null) {
                    // Click tracking is reported before the listener is told of the click.
                    TrackingReporter.report(null, dataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onSplashClicked(prefix + slotId);
                }
            }
        });
    }

    @Override
    public void loadBannerView(BannerViewListener listener) {
    }

    @Override
    public void getBannerView(ViewGroup adContainer, final BannerViewListener listener) {
    }

    @Override
    public void showBannerView(final ViewGroup adContainer, final BannerViewListener listener) {
    }

    @Override
    public void loadContent(final ContentViewListener listener) {
    }

    @Override
    public void loadApp(final AppAwakenViewListener listener) {
    }

    @Override
    public void loadSpot(SpotViewListener spotViewListener) {

    }

    @Override
    public void getSpot(SpotViewListener spotViewListener) {

    }

    @Override
    public void showSpot(SpotViewListener spotViewListener) {

    }

    @Override
    public void getDraw(DrawViewListener listener) {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Empty; display happens inside the WindSplashAD created in getSplash.
     */
    @Override
    public void showSplash(ViewGroup splashContainer) {

    }

    /**
     * Empty; this adapter serves no native ads.
     */
    @Override
    public void getNative(NativeListener listener, NativeAdStatusChangeListener statusChangeListener) {
    }
}
