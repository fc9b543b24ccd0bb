/** Stand-in for the com.bird.angel ad SDK's feed-ad listener. */
package com.bird.angel;

import java.util.List;

public interface SdkFeedAdListener {
    void onFeedAdLoad(List<SdkFeedAd> ads);

    void onError(int code, String message);
}
