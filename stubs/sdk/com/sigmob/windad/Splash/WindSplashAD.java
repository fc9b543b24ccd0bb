/** Stand-in for Sigmob's splash ad (plain stand-in: at once puts a full-size placeholder in the container; once on screen it is presented, and it closes 3 s later). */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class WindSplashAD {
    /** How long the splash stays before it closes. */
    static final long SHOW_MILLIS = 3000;

    public WindSplashAD(Activity activity, final ViewGroup container, WindSplashAdRequest request, final WindSplashADListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable close = listener::onSplashClosed;
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setOnClickListener(v -> listener.onSplashAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                handler.post(listener::onSplashAdSuccessPresentScreen);
                handler.postDelayed(close, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
