/** Stand-in for Fresco's PipelineDraweeControllerBuilder: builds the controller that loads an ImageRequest. */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PipelineDraweeControllerBuilder implements SimpleDraweeControllerBuilder {
    private ImageRequest imageRequest;
    private boolean tapToRetryEnabled;

    PipelineDraweeControllerBuilder() {
    }

    @Override
    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        imageRequest = uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build();
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    @Override
    public PipelineDraweeControllerBuilder setCallerContext(Object callerContext) {
        return this;
    }

    @Override
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    /** Animated images play on their own; the stand-in decodes still images only (BitmapFactory). */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        return this;
    }

    /** A failed load is tried again when the view is tapped. */
    public PipelineDraweeControllerBuilder setTapToRetryEnabled(boolean enabled) {
        tapToRetryEnabled = enabled;
        return this;
    }

    @Override
    public DraweeController build() {
        return new PipelineDraweeController(imageRequest, tapToRetryEnabled);
    }
}
