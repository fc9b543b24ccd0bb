/** Part of the Pangle (TT open ad SDK) stand-in, no SDK class: the plain placeholder creative its ads show, and the main-thread poster. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class PlaceholderAd {
    static final int BACKGROUND = 0xFFE0E0E0;

    private PlaceholderAd() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** A light grey box with the word "Ad"; onShown runs (posted) the first time it is attached to a window. */
    static TextView view(Context context, final Runnable onShown) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(BACKGROUND);
        whenShown(view, onShown);
        return view;
    }

    /** Runs onShown (posted) the first time the view is attached to a window. */
    static void whenShown(View view, final Runnable onShown) {
        if (view.isAttachedToWindow()) {
            main().post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                main().post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
