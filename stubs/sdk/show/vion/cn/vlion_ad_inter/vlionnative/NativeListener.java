/** Stand-in for the Vlion ad interface SDK's native-ad listener, the callback type the evvitra adapters report native ads to. */
package show.vion.cn.vlion_ad_inter.vlionnative;

import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;

public interface NativeListener {
    void onRequestSuccess(String adId, NativeFeedsData data);

    void onRequestFailed(String adId, int code, String message);

    void onExposure(String adId);

    void onShowSuccess(String adId);

    void onClick(String adId);
}
