/** Stand-in for the Vlion ad interface SDK's reward-video listener, the callback type the evvitra reward-video adapters report to. */
package show.vion.cn.vlion_ad_inter.video;

public interface VideoViewListener {
    void onLoadVideo(String adId);

    void onRequestFailed(String adId, int code, String message);

    void onVideoPlayStart(String adId);

    void onVideoPlayFailed(String adId, int code, String message);

    void onVideoClicked(String adId);

    void onVideoFinish(String adId);

    void onRewardVerify(String adId);

    void onVideoClosed(String adId);
}
