/** Stand-in for Pangle's (TT open ad SDK) feed ad, a native ad shown in a list. */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd() {
    }
}
