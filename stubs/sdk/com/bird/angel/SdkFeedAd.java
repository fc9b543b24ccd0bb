/** Stand-in for the com.bird.angel ad SDK's feed ad, drawn by the app in its own views: a large-picture placeholder titled "Ad" with no images, that opens nothing. */
package com.bird.angel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceholderAd;

public class SdkFeedAd extends NativeAd {
    /** Image mode of a large picture. */
    static final int IMAGE_MODE_LARGE = 3;
    /** Interaction type of an ad whose click opens a landing page. */
    static final int INTERACTION_LANDING_PAGE = 3;

    SdkFeedAd() {
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public List<AdImage> getImageList() {
        return new ArrayList<>();
    }

    /** Only video ads have a view of their own. */
    public View getAdView() {
        return null;
    }

    public AdImage getIcon() {
        return null;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return null;
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    /** Clicks on the click views report onAdClicked, on the creative views onAdCreativeClick; onAdShow follows once the container is on screen. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        final NativeAd ad = this;
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, ad));
        }
        for (View view : creativeViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, ad));
            }
        }
        PlaceholderAd.whenShown(container, () -> listener.onAdShow(ad));
    }

    /** Only download ads use the activity. */
    public void setActivityForDownloadApp(Activity activity) {
    }

    /** Only download ads have a download controller. */
    public SdkDownloadStatusListener getDownloadStatusController() {
        return null;
    }

    /** The placeholder downloads nothing, so the listener is never called. */
    public void setDownloadListener(AppDownloadListener listener) {
    }
}
