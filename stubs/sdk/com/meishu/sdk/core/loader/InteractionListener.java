/** Stand-in for the Meishu ad SDK's click listener of a loaded ad. */
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
