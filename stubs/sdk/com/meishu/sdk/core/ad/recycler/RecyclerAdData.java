/** Stand-in for the Meishu ad SDK's native ad data, drawn by the app in its own views: a placeholder titled "Ad" with no images or logos. */
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import standin.PlaceholderAd;

public class RecyclerAdData {
    private final RecyclerAdListener listener;
    private boolean exposed;

    RecyclerAdData(RecyclerAdListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String[] getImgUrls() {
        return null;
    }

    public String getPlatform() {
        return null;
    }

    public String getFromLogo() {
        return null;
    }

    /** Clicks on the given views are reported to the interaction listener; the ad is exposed once the layout is on screen. */
    public void bindAdToView(Activity activity, LinearLayout layout, List<View> clickViews, final RecylcerAdInteractionListener interactionListener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> interactionListener.onAdClicked());
                }
            }
        }
        if (layout != null) {
            PlaceholderAd.whenShown(layout, () -> {
                if (!exposed) {
                    exposed = true;
                    listener.onAdExposure();
                }
            });
        }
    }
}
