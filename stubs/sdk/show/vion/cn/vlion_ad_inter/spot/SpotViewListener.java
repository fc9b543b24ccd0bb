/** Stand-in for the Vlion ad interface SDK's interstitial ("spot") listener, the callback type the evvitra adapters report to. */
package show.vion.cn.vlion_ad_inter.spot;

public interface SpotViewListener {
    void onRequestSuccess(String adId, int type, int width, int height);

    void onRequestFailed(String adId, int code, String message);

    void onShowSuccess(String adId);

    void onSpotClicked(String adId);

    void onSpotClosed(String adId);
}
