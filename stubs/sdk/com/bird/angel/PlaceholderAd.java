/** Part of the com.bird.angel ad SDK stand-in, no SDK class: the plain placeholder creative its ads show, and the main-thread poster. */
package com.bird.angel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class PlaceholderAd {
    private PlaceholderAd() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** A light grey box with the word "Ad" of the given size in px (0: fill the width / wrap the height); onShown runs (posted) once it is on screen. */
    static TextView view(Context context, int width, int height, Runnable onShown) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(0xFFE0E0E0);
        int padding = dp2px(context, 16);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        whenShown(view, onShown);
        return view;
    }

    /** Runs onShown (posted) once the view is attached to a window, at once if it already is. */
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

    static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
