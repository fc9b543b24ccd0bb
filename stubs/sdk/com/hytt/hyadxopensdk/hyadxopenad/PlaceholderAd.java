/** Part of the HyAdX open ad SDK stand-in, no SDK class: the plain placeholder creative its ads show, and the main-thread poster. */
package com.hytt.hyadxopensdk.hyadxopenad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class PlaceholderAd {
    /** Callback code and message of a successful step. */
    static final int OK = 0;
    static final String OK_MESSAGE = "";

    private PlaceholderAd() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** A light grey box with the word "Ad", laid out with the given params. */
    static TextView view(Context context, ViewGroup.LayoutParams params) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(0xFFE0E0E0);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(params);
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
}
