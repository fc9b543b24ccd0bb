/** Stand-in for the Meishu ad SDK's native (recycler) ad listener; onAdLoaded receives a List of RecyclerAdData. */
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdListener {
    void onAdLoaded(Object ads);

    void onAdExposure();

    void onAdClosed();

    void onAdError();
}
