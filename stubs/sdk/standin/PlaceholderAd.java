/** Shared by the ad SDK stand-ins (Pangle, Meishu, HyAdX, bird.angel, Baidu), no SDK class: the plain placeholder creative their ads show (also as an image), and the main-thread poster. */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PlaceholderAd {

    /** The creative as an image, for ads the app draws itself: a framework grey, loaded without network. */
    public static final String IMAGE_URL = "android.resource://android/color/darker_gray";

    private PlaceholderAd() {
    }

    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** A light grey box with the word "Ad"; onShown runs (posted) the first time it is attached to a window. */
    public static TextView view(Context context, Runnable onShown) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(0xFFE0E0E0);
        int padding = dp2px(context, 16);
        view.setPadding(padding, padding, padding, padding);
        if (onShown != null) {
            whenShown(view, onShown);
        }
        return view;
    }

    /** The same box laid out with the given params. */
    public static TextView view(Context context, ViewGroup.LayoutParams params, Runnable onShown) {
        TextView view = view(context, onShown);
        view.setLayoutParams(params);
        return view;
    }

    /** Params of the size asked for, in px; 0 fills the width / wraps the height. */
    public static ViewGroup.LayoutParams size(int width, int height) {
        return new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Runs onShown (posted) once the view is attached to a window, at once if it already is. */
    public static void whenShown(View view, final Runnable onShown) {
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

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
