/*
 * Adapts HyAdX banner and splash ads to the shared adapter callbacks for one slot, in two styles.
 * The load-then-show calls (loadBannerView/showBannerView and loadSplash/showSplash) cache the
 * filled view in bannerView or splashView and attach it only when the show call runs. The one-shot
 * calls (getBannerView and getSplash) attach the view and call show() as soon as the fill arrives.
 * On every path, request tracking is sent before load, response tracking on fill, impression
 * tracking on show, and click tracking with the recorded touches on click. Splash closing is gated
 * by the inherited canJump, timeOver and splashShown flags, which onPause and onResume maintain.
 */
package cn.evvitra.ad.hyadx;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import cn.evvitra.ad.adapter.base.TrackingReporter;
import cn.evvitra.ad.moudle.natives.TouchRecorder;
import cn.evvitra.ad.moudle.splash.SplashManager;
import cn.evvitra.ad.utils.LogUtil;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenBannerAd;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenSplashAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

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
 * bannerAd and splashAd are replaced on every load or get call, so only the most recent request's
 * SDK object is shown or cleared.
 */
public class HyAdXBannerSplashAdapter extends BaseAdAdapter {
    private String tag = HyAdXBannerSplashAdapter.class.getName();
    private HyAdXOpenSplashAd splashAd;
    private HyAdXOpenBannerAd bannerAd;
    /**
     * 触控数据记录
     */
    private TouchRecorder touchRecorder = new TouchRecorder();
    /**
     * Filled views from the load-then-show paths; they stay null until onAdFill arrives, which
     * showBannerView and showSplash check before attaching anything.
     */
    private View bannerView, splashView;

    /**
     * appId and slotId are read from adData only when both arguments are non-null, while SDK init
     * runs with the application context whenever an activity is given, once per adapter
     * constructed.
     */
    public HyAdXBannerSplashAdapter(Activity mActivity, MulAdData.DataBean adData) {
        this.activity = mActivity;
        this.dataBean = adData;
        if (adData != null && mActivity != null) {
            this.appId = dataBean.getAppid();
            this.slotId = dataBean.getSlotid();
        }
        // Prefix put before slotId in every id passed to listeners, e.g. slot 123 is reported as
        // H_123.
        adPrefix = "H_";
        if (mActivity != null) {
            HyAdXOpenSdk.getInstance().init(mActivity.getApplication(), appId);
        }
    }

    /**
     * 加载横幅广告
     *
     * @param listener BannerViewListener
     */
    @Override
    public void loadBannerView(final BannerViewListener listener) {
        // Either dimension being zero or negative resets both, e.g. 0x200 becomes 600x150, not
        // 600x200.
        if (adWidth <= 0 || adHeight<=0) {
            adWidth = 600;
            adHeight = 150;
        }
        LogUtil.log(tag, "hyAdXOpenBannerAd getBannerView: ");
        bannerAd = new HyAdXOpenBannerAd(activity, slotId, adWidth, adHeight, new HyAdXOpenBannerListener() {
            @Override
            public void onAdFill(int code, String message, View view) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdFill: " + message);
                if (dataBean != null) {
                    // Response tracking passes a null recorder; only click tracking attaches
                    // touchRecorder.
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                // Cached for showBannerView; nothing reaches the screen until that call, and -1,
                // -1 is reported as the size pair.
                bannerView = view;
                if (listener != null) {
                    listener.onRequestSuccess(adPrefix + slotId, -1, -1);
                }

            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdFailed: " + message);
                // This is the adapter's own listener field, not the parameter of the same name:
                // the caller hears of the failure only when that field says this was the last
                // request, while getBannerAdData() is called on it in every case.
                if (HyAdXBannerSplashAdapter.this.listener.isLastRequest()) {
                    if (listener != null) {
                        listener.onRequestFailed(adPrefix + slotId, code, message);
                    }
                }
                HyAdXBannerSplashAdapter.this.listener.getBannerAdData();
            }

            @Override
            public void onAdClick(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdClick: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(touchRecorder, dataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onBannerClicked(adPrefix + slotId);
                }
            }

            @Override
            public void onAdShow(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdShow: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
                if (listener != null) {
                    listener.onShowSuccess(adPrefix + slotId);
                }
            }

            @Override
            public void onAdClose(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdClose: " + message);
                if (listener != null) {
                    listener.onBannerClose(adPrefix + slotId);
                }
            }
        });

        //加载广告
        if (dataBean != null) {
            // Request tracking goes out before load(), so it is reported even when the load then
            // fails.
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        bannerAd.load();
    }

    /**
     * 显示横幅广告
     *
     * @param container ViewGroup
     * @param listener  BannerViewListener
     */
    @Override
    public void showBannerView(ViewGroup container, final BannerViewListener listener) {
        // Logs two booleans run together, e.g. "showBannerView:truefalse" means the container
        // exists but no fill has arrived.
        Log.e(tag, "showBannerView:" + (container != null) + (bannerView != null));
        // bannerView is only set in loadBannerView's fill callback, after bannerAd was assigned;
        // the view is attached first and show() is called afterwards.
        if (container != null && bannerView != null) {
            container.removeAllViews();
            container.addView(bannerView);
            //展示广告
            bannerAd.show();
        } else {
            if (listener != null) {
                // Code 2 with the message meaning "resource not loaded" tells the caller that show
                // came before any fill.
                listener.onRequestFailed(adPrefix + slotId, 2, "资源未加载");
            }
        }

    }

    /**
     * 加载并展示横幅
     *
     * @param container ViewGroup
     */
    @Override
    public void getBannerView(final ViewGroup container, final BannerViewListener listener) {
        //触摸数据监测
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //触摸事件记录
                if (touchRecorder != null) {
                    // Each touch on the container is recorded so a later click report can carry
                    // it; returning false leaves the event unconsumed for the ad view.
                    touchRecorder.record(motionEvent);
                }
                return false;
            }
        });
        // On this path the defaults only set the aspect ratio; the width given to the SDK is the
        // container's own.
        if (adWidth <= 0 || adHeight<=0) {
            adWidth = 600;
            adHeight = 150;
        }
        LogUtil.log(tag, "hyAdXOpenBannerAd getBannerView: ");
        // Height keeps the adWidth:adHeight ratio at the container width, using integer division,
        // e.g. width 1080 with the 600x150 default gives 1080*150/600 = 270.
        bannerAd = new HyAdXOpenBannerAd(activity, slotId, container.getWidth(), container.getWidth() * adHeight / adWidth, new HyAdXOpenBannerListener() {
            @Override
            public void onAdFill(int code, String message, View view) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdFill: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (listener != null) {
                    listener.onRequestSuccess(adPrefix + slotId, -1, -1);
                }
                // Unlike loadBannerView, the fill is attached and shown at once, so bannerView is
                // never set here.
                container.removeAllViews();
                //展示广告
                container.addView(view);
                bannerAd.show();
            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdFailed: " + message);
                // Same last-request rule as the load path: the outer listener field decides, and
                // getBannerAdData() is called regardless.
                if (HyAdXBannerSplashAdapter.this.listener.isLastRequest()) {
                    if (listener != null) {
                        listener.onRequestFailed(adPrefix + slotId, code, message);
                    }
                }
                HyAdXBannerSplashAdapter.this.listener.getBannerAdData();
            }

            @Override
            public void onAdClick(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdClick: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(touchRecorder, dataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onBannerClicked(adPrefix + slotId);
                }
            }

            @Override
            public void onAdShow(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdShow: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getImp_tracking());
                }
                if (listener != null) {
                    listener.onShowSuccess(adPrefix + slotId);
                }
            }

            @Override
            public void onAdClose(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenBannerAd onAdClose: " + message);
                if (listener != null) {
                    listener.onBannerClose(adPrefix + slotId);
                }
            }
        });

        //加载广告
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        bannerAd.load();
    }

    /////////////开屏开始///////////////////
    @Override
    public void loadSplash(TextView skipView, final Class<?> targetClass, boolean countDown, final SplashViewListener listener) {
        // Saved so that showSplash and onResume can report to it later.
        this.splashListener = listener;
        //加载开屏广告
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        // Uses adWidth and adHeight as they stand, without the 600x150 fallback that the banner
        // paths apply.
        splashAd = new HyAdXOpenSplashAd(activity, slotId, adWidth, adHeight, new HyAdXOpenSplashListener() {

            @Override
            public void onAdFill(int code, String message, View view) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdFill: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdFill: " + (view != null));
                // Cached for showSplash; request success is reported with 0, 0 as the size pair.
                splashView = view;
                if (listener != null) {
                    listener.onRequestSuccess(adPrefix + slotId, 0, 0);
                }

            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdFailed: " + message);
                // Splash failures consult SplashManager instead of the adapter's listener: only
                // the last request closes the splash and notifies the caller, and
                // getSplashAdData() runs on every failure.
                if (SplashManager.getInstance().isLastRequest()) {
                    closeSplash();
                    if (listener != null) {
                        listener.onRequestFailed(adPrefix + slotId, code, message);
                    }
                }
                SplashManager.getInstance().getSplashAdData();
            }

            @Override
            public void onAdClick(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdClick: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(touchRecorder, dataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onSplashClicked(adPrefix + slotId);
                }
            }

            @Override
            public void onAdShow(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdShow: " + message);
                TrackingReporter.report(null, dataBean.getImp_tracking());
                // Records that the splash reached the screen, which onResume requires before it
                // may close the splash.
                splashShown = true;
                if (listener != null) {
                    listener.onShowSuccess(adPrefix + slotId);
                }
            }

            @Override
            public void onAdSkip(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdSkip: " + message);
                // onPause clears canJump, so a skip that arrives while paused changes nothing
                // here.
                if (canJump) {
                    if (listener != null) {
                        listener.onSplashClosed(adPrefix + slotId);
                        closeSplash();
                    }
                }
            }

            @Override
            public void onAdTimeOver(int code, String message) {
                // Set before the canJump check so that, if the countdown ends while paused,
                // onResume can still close the splash when the activity returns.
                timeOver = true;
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdTimeOver:canJump " + canJump);
                if (canJump) {
                    if (listener != null) {
                        listener.onSplashClosed(adPrefix + slotId);
                        closeSplash();
                    }
                }
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdTimeOver: " + message);
            }
        });
        splashAd.load();
    }

    @Override
    public void getSplash(final ViewGroup mContainer, TextView skipView, final Class<?> targetClass, boolean countDown, final SplashViewListener listener) {
        this.splashListener = listener;
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //触摸事件记录
                if (touchRecorder != null) {
                    touchRecorder.record(motionEvent);
                }
                return false;
            }
        });
        //加载开屏广告
        if (dataBean != null) {
            TrackingReporter.report(null, dataBean.getReq_tracking());
        }
        // Sized to the container's full width and height, unlike the banner path, which derives
        // the height from a ratio.
        splashAd = new HyAdXOpenSplashAd(activity, slotId, mContainer.getWidth(), mContainer.getHeight(), new HyAdXOpenSplashListener() {

            @Override
            public void onAdFill(int code, String message, View view) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdFill: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(null, dataBean.getResp_tracking());
                }
                if (listener != null) {
                    listener.onRequestSuccess(adPrefix + slotId, 0, 0);
                }
                mContainer.removeAllViews();
                //展示广告
                mContainer.addView(view);
                // Attached and shown on fill, so splashView stays unset on this path and
                // showSplash would report failure.
                splashAd.show();
            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdFailed: " + message);
                if (SplashManager.getInstance().isLastRequest()) {
                    closeSplash();
                    if (listener != null) {
                        listener.onRequestFailed(adPrefix + slotId, code, message);
                    }
                }
                SplashManager.getInstance().getSplashAdData();
            }

            @Override
            public void onAdClick(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdClick: " + message);
                if (dataBean != null) {
                    TrackingReporter.report(touchRecorder, dataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onSplashClicked(adPrefix + slotId);
                }
            }

            @Override
            public void onAdShow(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdShow: " + message);
                TrackingReporter.report(null, dataBean.getImp_tracking());
                splashShown = true;
                if (listener != null) {
                    listener.onShowSuccess(adPrefix + slotId);
                }
            }

            @Override
            public void onAdSkip(int code, String message) {
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdSkip: " + message);
                if (canJump) {
                    if (listener != null) {
                        listener.onSplashClosed(adPrefix + slotId);
                        closeSplash();
                    }
                }
            }

            @Override
            public void onAdTimeOver(int code, String message) {
                timeOver = true;
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdTimeOver:canJump " + canJump);
                if (canJump) {
                    if (listener != null) {
                        listener.onSplashClosed(adPrefix + slotId);
                        closeSplash();
                    }
                }
                LogUtil.log(tag, "hyAdXOpenSplashAd onAdTimeOver: " + message);
            }
        });
        splashAd.load();
    }

    @Override
    public void showSplash(ViewGroup container) {
        // Logs three flags, e.g. "showBannerView:truetruefalse" means the container and view exist
        // but splashAd has been cleared, as onDestroy does.
        Log.e(tag, "showBannerView:" + (container != null) + (splashView != null) + (splashAd != null));
        if (container != null && splashView != null && splashAd != null) {
            container.removeAllViews();
            container.addView(splashView);
            //展示广告
            splashAd.show();
        } else {
            if (splashListener != null) {
                // Reports through the listener saved by loadSplash or getSplash; if neither has
                // run, no one is told.
                splashListener.onRequestFailed(adPrefix + slotId, 2, "资源未加载");
            }
        }
    }

    /////////////开屏结束///////////////////
    @Override
    public void onPause() {
        LogUtil.log(tag, "hyAdXOpenSplashAd onPause:canJump " + canJump);
        // Stops the skip and time-over callbacks from closing the splash while the activity is in
        // the background.
        canJump = false;
    }


    @Override
    public void onResume() {
        LogUtil.log(tag, "hyAdXOpenSplashAd onResume:canJump " + canJump);
        // Acts only when canJump was false. Trace: the splash shows, onPause sets canJump false,
        // the countdown ends so onAdTimeOver sets timeOver but does not close, and onResume sets
        // canJump true, sees splashShown and timeOver, notifies closure and calls closeSplash().
        if (!canJump) {
            canJump = true;
            if (splashShown) {
                if (timeOver) {
                    if (splashListener != null) {
                        splashListener.onSplashClosed(adPrefix + slotId);
                    }
                    closeSplash();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Only the references are dropped; no method is called on the SDK objects.
        super.onDestroy();
        if (bannerAd != null) {
            //释放广告控件
            bannerAd = null;
        }
        if (splashAd != null) {
            //释放广告控件
            splashAd = null;
        }
    }

    /**
     * Draw, native, spot, app-awaken and content requests are empty in this adapter, and their
     * listeners are never called.
     */
    @Override
    public void getDraw(DrawViewListener listener) {

    }

    @Override
    public void getNative(NativeListener listener, NativeAdStatusChangeListener statusChangeListener) {

    }

    @Override
    public void getSpot(SpotViewListener listener) {

    }

    @Override
    public void loadApp(AppAwakenViewListener listener) {

    }

    @Override
    public void loadContent(ContentViewListener listener) {

    }

    @Override
    public void loadSpot(SpotViewListener listener) {

    }

    @Override
    public void showSpot(SpotViewListener listener) {

    }
}
