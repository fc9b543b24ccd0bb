/** Stand-in for the evvitra ad-mediation host's native-ad result: the rendered ad view, whose first showing calls the exposure callback. */
package cn.evvitra.ad.moudle.natives.model;

import android.view.View;

import cn.evvitra.ad.adapter.base.ExposureCallback;

public class NativeFeedsData {
    private View nativeView;
    private ExposureCallback exposureCallback;
    private boolean exposured;

    public void setNativeExposuredCallback(ExposureCallback callback) {
        this.exposureCallback = callback;
    }

    /** The view the app places in its list; the exposure callback runs once, when it is first attached to a window. */
    public void setNativeView(View view) {
        this.nativeView = view;
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            expose();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                expose();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getNativeView() {
        return nativeView;
    }

    private void expose() {
        if (!exposured && exposureCallback != null) {
            exposured = true;
            exposureCallback.onExposure();
        }
    }
}
