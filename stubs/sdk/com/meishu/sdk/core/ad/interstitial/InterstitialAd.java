/** Stand-in for the Meishu ad SDK's loaded interstitial: showAd opens a dialog with the placeholder; on screen it is exposed, a click is reported, closing the dialog reports onAdClosed. */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;

import standin.PlaceholderAd;
public class InterstitialAd {
    private final InterstitialAdLoader loader;
    private InteractionListener interactionListener;

    InterstitialAd(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    public void showAd() {
        Dialog dialog = new Dialog(loader.activity);
        View view = PlaceholderAd.view(loader.activity, () -> {
            if (!loader.destroyed) {
                loader.listener.onAdExposure();
            }
        });
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
        int size = (int) (300 * loader.activity.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(size, size));
        dialog.setOnDismissListener(d -> {
            if (!loader.destroyed) {
                loader.listener.onAdClosed();
            }
        });
        loader.dialog = dialog;
        dialog.show();
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
