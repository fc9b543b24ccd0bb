/** Stand-in for the Meishu ad SDK's native (recycler) ad loader (plain stand-in: the request is filled with placeholder ad data on the main thread). */
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceholderAd;

public class RecyclerAdLoader {
    private final RecyclerAdListener listener;
    private final int count;

    public RecyclerAdLoader(Activity activity, String slotId, int count, RecyclerAdListener listener, boolean videoMuted) {
        this.listener = listener;
        this.count = Math.max(1, count);
    }

    public void loadAd() {
        final List<RecyclerAdData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new RecyclerAdData(listener));
        }
        PlaceholderAd.main().post(() -> listener.onAdLoaded(ads));
    }
}
