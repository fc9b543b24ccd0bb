/** Stand-in for Fresco's PipelineDraweeController: loads its ImageRequest into a drawee view's hierarchy. */
package com.facebook.drawee.backends.pipeline;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.engine.Engine;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

final class PipelineDraweeController implements DraweeController {
    private final ImageRequest imageRequest;
    private final boolean tapToRetryEnabled;

    PipelineDraweeController(ImageRequest imageRequest, boolean tapToRetryEnabled) {
        this.imageRequest = imageRequest;
        this.tapToRetryEnabled = tapToRetryEnabled;
    }

    @Override
    public void onAttach(final SimpleDraweeView view) {
        view.getHierarchy().setLoading();
        Uri uri = imageRequest == null ? null : imageRequest.getSourceUri();
        if (uri == null || uri.toString().isEmpty()) {
            return;
        }
        ResizeOptions resize = imageRequest.getResizeOptions();
        Engine.load(view, uri, Fresco.getCacheDir(), resize == null ? 0 : resize.width,
                resize == null ? 0 : resize.height, new Engine.Callback() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        if (view.getController() == PipelineDraweeController.this) {
                            view.getHierarchy().setImage(drawable);
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (view.getController() != PipelineDraweeController.this) {
                            return;
                        }
                        view.getHierarchy().setFailure();
                        // Each failure sets a new touch listener, so a failed image can be retried
                        // by tapping any number of times. Fresco itself stops tap-to-retry after a
                        // fixed number of attempts.
                        if (tapToRetryEnabled) {
                            view.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() != MotionEvent.ACTION_UP) {
                                        return true;
                                    }
                                    view.setOnTouchListener(null);
                                    if (view.getController() == PipelineDraweeController.this) {
                                        onAttach(view);
                                    }
                                    return true;
                                }
                            });
                        }
                    }
                });
    }
}
