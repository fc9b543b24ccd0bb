/** Stand-in for Pangle's (TT open ad SDK) self-rendered native ad: the app draws it in its own views; its one image is the placeholder creative's. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.PlaceholderAd;

public class TTNativeAd {
    TTNativeAd() {
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    /**
     * Clicks on the click views report onAdClicked, on the creative views onAdCreativeClick (a view in both lists
     * counts as creative); onAdShow follows once the container is on screen. The placeholder has no dislike control
     * of its own: the dislike dialog is opened by the app through getDislikeDialog.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, ad);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdCreativeClick(v, ad);
                    }
                });
            }
        }
        PlaceholderAd.whenShown(container, () -> {
            listener.onAdShow(ad);
        });
    }

    /** One image: the placeholder creative. */
    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(600, 300, PlaceholderAd.IMAGE_URL));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
