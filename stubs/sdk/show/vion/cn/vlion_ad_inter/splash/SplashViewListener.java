/** Stand-in for the Vlion ad interface SDK's splash listener, the callback type the evvitra adapters report splash events to. */
package show.vion.cn.vlion_ad_inter.splash;

public interface SplashViewListener {
    void onRequestSuccess(String adId, int width, int height);

    void onRequestFailed(String adId, int code, String message);

    void onShowSuccess(String adId);

    void onSplashClicked(String adId);

    void onSplashClosed(String adId);
}
