/** Stand-in for Pangle's (TT open ad SDK) template ("express") ad, used for feed, banner and interstitial slots: render() delivers a placeholder view with a close mark that opens the dislike dialog. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.PlaceholderAd;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike dislike;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The close mark of the rendered view opens the dislike dialog, which reports to the callback. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = new TTAdDislike(activity);
        dislike.setDislikeInteractionCallback(callback);
    }

    /** The placeholder has a single creative, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** The placeholder opens no download. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** The placeholder downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Renders a new placeholder view and reports it through onRenderSuccess with its size in dp: the slot's express
     * width (the screen width when none), and its express height when that is between 1 and the width, else a
     * quarter of the width (the template's banner shape).
     */
    public void render() {
        float width = adSlot.expressWidth > 0 ? adSlot.expressWidth
                : context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        float height = adSlot.expressHeight > 0 && adSlot.expressHeight <= width ? adSlot.expressHeight : width / 4;
        final View view = createView(height);
        final float renderWidth = width;
        final float renderHeight = height;
        PlaceholderAd.main().post(() -> {
            if (!destroyed && listener != null) {
                listener.onRenderSuccess(view, renderWidth, renderHeight);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private View createView(float height) {
        final FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PlaceholderAd.dp2px(context, height)));
        frame.addView(PlaceholderAd.view(context, () -> {
            if (!destroyed && listener != null) {
                listener.onAdShow(frame, getInteractionType());
            }
        }), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            }
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.GRAY);
        int padding = PlaceholderAd.dp2px(context, 6);
        close.setPadding(padding, 0, padding, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            }
        });
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
