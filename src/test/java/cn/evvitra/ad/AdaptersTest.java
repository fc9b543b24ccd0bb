package cn.evvitra.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.Screens;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.evvitra.ad.adapter.base.AdAdapter;
import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import cn.evvitra.ad.adapter.impl.AdSdkAdapter;
import cn.evvitra.ad.hyadx.HyAdXBannerSplashAdapter;
import cn.evvitra.ad.hyadx.HyAdXRewardVideoAdapter;
import cn.evvitra.ad.meishu.MeishuAdapter;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.sigmob.SigmobRewardVideoAd;
import cn.evvitra.ad.sigmob.SigmobSplashAd;
import show.vion.cn.vlion_ad_inter.banner.BannerViewListener;
import show.vion.cn.vlion_ad_inter.javabean.MulAdData;
import show.vion.cn.vlion_ad_inter.splash.SplashViewListener;
import show.vion.cn.vlion_ad_inter.spot.SpotViewListener;
import show.vion.cn.vlion_ad_inter.video.VideoViewListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeListener;

/** The evvitra mediation adapters, asked for each slot they implement as the README's example host does. */
public class AdaptersTest extends AppTest {

    /**
     * Each listener call, in order, as "method adId". Tests clear it between slots so every
     * assertion sees only one ad's calls.
     */
    private final List<String> events = new ArrayList<>();
    private View nativeView;
    private Activity page;
    private FrameLayout banner;
    private FrameLayout splash;
    private TextView skip;

    /** The example host's page: a banner container, a skip label and a splash container, laid out on a 320 dp screen. */
    private void openPage() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(page);
        root.setOrientation(LinearLayout.VERTICAL);
        banner = new FrameLayout(page);
        skip = new TextView(page);
        splash = new FrameLayout(page);
        root.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(skip);
        root.addView(splash, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.setContentView(root);
        // Waits for the first layout so the container widths are known before adapters size their
        // views from them.
        Screens.idleUntil(() -> banner.getWidth() > 0);
    }

    private static MulAdData.DataBean data() {
        // Every adapter gets the same ids. The asserted events show each adapter's own prefix on
        // the slot id: bi_, TC_, H_, or none for the Sigmob classes.
        return new Gson().fromJson("{\"appid\":\"A1\",\"appkey\":\"K1\",\"slotid\":\"S1\"}", MulAdData.DataBean.class);
    }

    /** A listener of the given type that writes each call as "method adId" into events. */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // Object methods must not be logged: equals compares identity, hashCode is 0 and
            // toString gives the interface name.
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? 0 : type.getName();
            }
            // The first argument is the ad id, so assertions match strings such as "onShowSuccess
            // bi_S1".
            events.add(m.getName() + " " + args[0]);
            // A native ad's view arrives as the last argument of its call; nativeAd keeps it to
            // attach it.
            if (args[args.length - 1] instanceof NativeFeedsData) {
                nativeView = ((NativeFeedsData) args[args.length - 1]).getNativeView();
            }
            return null;
        }));
    }

    /**
     * Ignores order and extra events; where exact order matters, the tests compare the whole list
     * with assertEquals.
     */
    private boolean seen(String... these) {
        return events.containsAll(Arrays.asList(these));
    }

    /** Asks for a native ad and puts its view in the banner container, where it is shown, then taps it. */
    private void nativeAd(BaseAdAdapter ad) {
        ad.getNative(listener(NativeListener.class), null);
        assertTrue(Screens.idleUntil(() -> nativeView != null));
        banner.removeAllViews();
        banner.addView(nativeView);
        // Idles 200 ms of looper time so an adapter that reports exposure once its view is shown
        // can do so before the click.
        Screens.idleUntil(() -> false, 200);
        nativeView.performClick();
    }

    private List<String> rewardVideo(AdAdapter video) {
        video.setVideoListener(listener(VideoViewListener.class));
        video.initEvvitraMulVideoView();
        // onShow before the ad has loaded reports a play failure (see sigmobRewardVideoAd), so
        // loading must finish first.
        assertTrue(Screens.idleUntil(video::isReady));
        video.onShow();
        // Five events: load, play start, finish, reward, close.
        Screens.idleUntil(() -> events.size() >= 5);
        return events;
    }

    /** AdSdkAdapter (bird.angel): banner at the size the host asks, interstitial, native feed, and a splash that
     * closes when the user comes back from a click. */
    @Test
    public void adSdkAdapter() throws Exception {
        openPage();
        BaseAdAdapter ad = new AdSdkAdapter(page, data());
        // This adapter sizes its banner from the width and height the host sets; the height of 50
        // is checked below.
        ad.width = 320;
        ad.height = 50;
        ad.getBannerView(banner, listener(BannerViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onRequestSuccess bi_S1", "onShowSuccess bi_S1", "onExposure bi_S1")));
        assertEquals(50, banner.getChildAt(0).getHeight());
        events.clear();
        ad.getSpot(listener(SpotViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onRequestSuccess bi_S1", "onShowSuccess bi_S1")));
        // Dismissing the latest dialog acts as the user closing the interstitial.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(Screens.idleUntil(() -> seen("onSpotClosed bi_S1")));
        events.clear();
        nativeAd(ad);
        assertTrue(seen("onRequestSuccess bi_S1", "onShowSuccess bi_S1", "onClick bi_S1"));
        events.clear();
        ad.getSplash(splash, skip, Activity.class, false, listener(SplashViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onShowSuccess bi_S1")));
        Screens.capture(page, "adsdk_native_and_splash");
        // Click, then pause and resume as when the user comes back from the click target; the
        // splash closes on resume, and the exact list below allows no other events.
        splash.getChildAt(0).performClick();
        ad.onPause();
        ad.onResume();
        assertEquals(Arrays.asList("onRequestSuccess bi_S1", "onShowSuccess bi_S1", "onSplashClicked bi_S1", "onSplashClosed bi_S1"), events);
    }

    /** MeishuAdapter: banner, interstitial, native feed (exposed once shown) and a splash with its countdown. */
    @Test
    public void meishuAdapter() {
        openPage();
        BaseAdAdapter ad = new MeishuAdapter(page, data());
        ad.getBannerView(banner, listener(BannerViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onRequestSuccess TC_S1", "onShowSuccess TC_S1")));
        ad.getSpot(listener(SpotViewListener.class));
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(Screens.idleUntil(() -> seen("onSpotClosed TC_S1")));
        nativeAd(ad);
        assertTrue(seen("onRequestSuccess TC_S1", "onExposure TC_S1"));
        // Exposure is reported once, under the prefixed id, and not again under the bare slot id.
        assertFalse("one exposure, with the prefixed id", Screens.idleUntil(() -> seen("onExposure S1"), 200));
        events.clear();
        ad.getSplash(splash, skip, Activity.class, false, listener(SplashViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onRequestSuccess TC_S1", "onShowSuccess TC_S1")));
        // The countdown starts at 3 and is written into the skip label.
        assertEquals("点击跳过 3", skip.getText().toString());
        assertTrue(Screens.idleUntil(() -> seen("onSplashClosed TC_S1")));
    }

    /** HyAdXBannerSplashAdapter: a banner at the container's width in 4:1, a splash whose time ran out while the page
     * was paused closes on resume, and a splash shown before it has loaded is refused. */
    @Test
    public void hyAdXBannerSplashAdapter() {
        openPage();
        BaseAdAdapter ad = new HyAdXBannerSplashAdapter(page, data());
        ad.getBannerView(banner, listener(BannerViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onRequestSuccess H_S1", "onShowSuccess H_S1")));
        // A 4:1 banner: a 320 px wide container gives an 80 px tall view, using integer division.
        assertEquals(banner.getWidth() / 4, banner.getChildAt(0).getHeight());
        events.clear();
        ad.getSplash(splash, skip, Activity.class, false, listener(SplashViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onShowSuccess H_S1")));
        ad.onPause();
        // 3.5 s paused is past the splash's time, yet closing waits for onResume.
        Screens.idleUntil(() -> false, 3_500);
        assertTrue(!seen("onSplashClosed H_S1"));
        ad.onResume();
        assertTrue(seen("onSplashClosed H_S1"));
        events.clear();
        BaseAdAdapter early = new HyAdXBannerSplashAdapter(page, data());
        // showSplash right after loadSplash, before the load completes: only a request failure is
        // reported.
        early.loadSplash(skip, Activity.class, false, listener(SplashViewListener.class));
        early.showSplash(splash);
        assertEquals(Arrays.asList("onRequestFailed H_S1"), events);
    }

    /** SigmobSplashAd: the splash is shown in the container and closes after its time. */
    @Test
    public void sigmobSplashAd() {
        openPage();
        new SigmobSplashAd(page, data()).getSplash(splash, skip, Activity.class, false, listener(SplashViewListener.class));
        assertTrue(Screens.idleUntil(() -> seen("onRequestSuccess S1", "onShowSuccess S1")));
        assertEquals(1, splash.getChildCount());
        assertTrue(Screens.idleUntil(() -> seen("onSplashClosed S1")));
    }

    /** SigmobRewardVideoAd: shown before it has loaded, it reports a play failure; then loaded, played to the end,
     * rewarded (the play was complete), closed. */
    @Test
    public void sigmobRewardVideoAd() {
        openPage();
        AdAdapter early = new SigmobRewardVideoAd(page, data());
        early.setVideoListener(listener(VideoViewListener.class));
        // No load was started on this instance, so onShow reports only a play failure.
        early.onShow();
        assertEquals(Arrays.asList("onVideoPlayFailed S1"), events);
        events.clear();
        assertEquals(Arrays.asList("onLoadVideo S1", "onVideoPlayStart S1", "onVideoFinish S1", "onRewardVerify S1", "onVideoClosed S1"),
                rewardVideo(new SigmobRewardVideoAd(page, data())));
    }

    /** HyAdXRewardVideoAdapter: loaded, played, finished and rewarded at the end of play, closed; a shown video is used up. */
    @Test
    public void hyAdXRewardVideoAdapter() {
        openPage();
        AdAdapter video = new HyAdXRewardVideoAdapter(page, data());
        assertEquals(Arrays.asList("onLoadVideo H_S1", "onVideoPlayStart H_S1", "onVideoFinish H_S1", "onRewardVerify H_S1", "onVideoClosed H_S1"),
                rewardVideo(video));
        // Once shown, the video is used up; showing it again needs a new load.
        assertFalse(video.isReady());
    }
}
