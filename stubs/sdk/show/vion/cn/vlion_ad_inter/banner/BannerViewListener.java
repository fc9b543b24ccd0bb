/** Stand-in for the Vlion ad interface SDK's banner listener, the callback type the evvitra adapters report banner events to. */
package show.vion.cn.vlion_ad_inter.banner;

public interface BannerViewListener {
    void onRequestSuccess(String adId, int width, int height);

    void onRequestFailed(String adId, int code, String message);

    void onShowSuccess(String adId);

    void onBannerClicked(String adId);

    void onBannerClose(String adId);

    void onExposure(String adId);
}
