/** Stand-in for the evvitra ad-mediation host's base of the banner/splash/interstitial/native source adapters: the state the host shares with each adapter, and the splash finish step. */
package cn.evvitra.ad.adapter.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvitra.ad.moudle.banner.BannerManager;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.splash.SplashManager;
import cn.evvitra.ad.moudle.spot.SpotManager;
import show.vion.cn.vlion_ad_inter.appawaken.AppAwakenViewListener;
import show.vion.cn.vlion_ad_inter.banner.BannerViewListener;
import show.vion.cn.vlion_ad_inter.content.ContentViewListener;
import show.vion.cn.vlion_ad_inter.draw.DrawViewListener;
import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.splash.SplashViewListener;
import show.vion.cn.vlion_ad_inter.spot.SpotViewListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeAdStatusChangeListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeListener;

public abstract class BaseAdAdapter {
    public Activity activity;
    public MulAdData.DataBean dataBean;
    public String appId;
    public String slotId;

    /** Prefix of the ids passed to the listeners; the adapters name it tagPrefix, prefix or adPrefix. */
    public String tagPrefix = "";
    public String prefix = "";
    public String adPrefix = "";

    /** Requested ad size, 0 when the host gives none; the adapters name it width/height or adWidth/adHeight. */
    public int width;
    public int height;
    public int adWidth;
    public int adHeight;

    public boolean splashPresented;
    public boolean splashTimeOver;
    public boolean splashShown;
    public boolean timeOver;
    /** False only while the page is paused: a splash may end (skip/time-over) unless the app is in the background. */
    public boolean canJump = true;
    /** The page is resumed when an adapter starts; onPause/onResume keep it current. */
    public boolean resumed = true;
    public boolean exposed;
    public boolean impTracked;

    /** The splash listener of the current request, set by SplashManager; the adapters name it splashViewListener or splashListener. */
    public SplashViewListener splashViewListener;
    public SplashViewListener splashListener;

    /** The waterfalls that asked this adapter; the banner one is named bannerManager or listener by the adapters. */
    public BannerManager bannerManager;
    public BannerManager listener;
    public SpotManager spotManager;
    public NativeManager nativeManager;

    public abstract void loadBannerView(BannerViewListener listener);

    public abstract void showBannerView(ViewGroup container, BannerViewListener listener);

    public abstract void getBannerView(ViewGroup container, BannerViewListener listener);

    public abstract void getNative(NativeListener listener, NativeAdStatusChangeListener statusChangeListener);

    public abstract void showSplash(ViewGroup container);

    public abstract void loadSplash(TextView skipView, Class<?> target, boolean effect, SplashViewListener listener);

    public abstract void getSplash(ViewGroup container, TextView skipView, Class<?> target, boolean effect, SplashViewListener listener);

    public abstract void loadSpot(SpotViewListener listener);

    public abstract void showSpot(SpotViewListener listener);

    public abstract void getSpot(SpotViewListener listener);

    public abstract void loadApp(AppAwakenViewListener listener);

    public abstract void loadContent(ContentViewListener listener);

    public abstract void getDraw(DrawViewListener listener);

    public abstract void onPause();

    public abstract void onResume();

    /** Drops the splash listeners so no close is reported after the page is gone. */
    public void onDestroy() {
        splashViewListener = null;
        splashListener = null;
    }

    /** Ends the splash: SplashManager opens the request's target page and closes this one. */
    public void finishSplash() {
        SplashManager.getInstance().finishSplash(activity);
    }

    /** The same step as finishSplash, under the name the HyAdX adapter uses. */
    public void closeSplash() {
        finishSplash();
    }

    /** The last splash source failed: the splash ends as in finishSplash. */
    public void onLastRequestFailed() {
        finishSplash();
    }
}
