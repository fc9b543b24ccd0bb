/** Stand-in for the Meishu ad SDK's loaded banner: a placeholder view that reports clicks to its interaction listener. */
package com.meishu.sdk.core.ad.banner;

import android.view.View;

import com.meishu.sdk.core.loader.InteractionListener;

public class IBannerAd {
    private final View adView;
    private InteractionListener interactionListener;

    IBannerAd(View adView) {
        this.adView = adView;
        adView.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
