package com.garsaria.prl_app.utils.rewardvideo;

/**
 * Reward video of Baidu (百度联盟). This build carries no Baidu ad SDK, so every request is
 * answered at once as failed ("no ad source"), which the caller reports like any other failed ad.
 */
public class BaiDuRewardVideoUtil {

    private static BaiDuRewardVideoUtil instance;

    public static BaiDuRewardVideoUtil getInstance() {
        if (instance == null) {
            instance = new BaiDuRewardVideoUtil();
        }
        return instance;
    }

    public void init(CustomRewardVideoADListener listener, String codeId) {
        listener.onError("BAIDUAD", "没有可用的百度广告");
    }
}
