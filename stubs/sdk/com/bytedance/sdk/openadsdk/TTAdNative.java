/** Stand-in for Pangle's (TT open ad SDK) ad loader (plain stand-in: every request is filled with placeholder ads, delivered on the main thread; no network). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceholderAd;

/**
 * Builds each requested ad at once and posts its delivery to the main thread, so listeners run
 * after the load call returns; no method here calls onError or onTimeout.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The placeholder is ready at once, so the timeout never fires. */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        final TTSplashAd ad = new TTSplashAd(context);
        PlaceholderAd.main().post(() -> {
            listener.onSplashAdLoad(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        PlaceholderAd.main().post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            // The cached callback follows the load callback within the same posted task, with no
            // wait between.
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        PlaceholderAd.main().post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    public void loadNativeAd(AdSlot adSlot, final NativeAdListener listener) {
        final List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count(adSlot); i++) {
            ads.add(new TTNativeAd());
        }
        PlaceholderAd.main().post(() -> {
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        final List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count(adSlot); i++) {
            ads.add(new TTFeedAd());
        }
        PlaceholderAd.main().post(() -> {
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count(adSlot); i++) {
            ads.add(new TTNativeExpressAd(context, adSlot));
        }
        PlaceholderAd.main().post(() -> {
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** A banner request is filled with one express ad. */
    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(new TTNativeExpressAd(context, adSlot));
        PlaceholderAd.main().post(() -> {
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** The number of ads asked for, at least one. */
    private static int count(AdSlot adSlot) {
        // Below one is raised to one: setAdCount(0) still yields one ad, setAdCount(3) three.
        return Math.max(1, adSlot.adCount);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
