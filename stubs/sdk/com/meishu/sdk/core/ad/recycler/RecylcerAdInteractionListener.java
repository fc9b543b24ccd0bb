/** Stand-in for the Meishu ad SDK's click listener of a bound native ad (the SDK spells the name this way). */
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
