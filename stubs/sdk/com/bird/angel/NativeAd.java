/** Stand-in for the com.bird.angel ad SDK's native ad (the base of its feed ad) and its interaction listener. */
package com.bird.angel;

import android.view.View;

public class NativeAd {
    NativeAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, NativeAd ad);

        void onAdCreativeClick(View view, NativeAd ad);

        void onAdShow(NativeAd ad);
    }
}
