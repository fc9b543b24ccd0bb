/** Stand-in for Fresco's ImageDecodeOptionsBuilder. */
package com.facebook.imagepipeline.common;

public class ImageDecodeOptionsBuilder {
    boolean useLastFrameForPreview;

    ImageDecodeOptionsBuilder() {
    }

    /** For animated images: preview with the last frame. The stand-in decodes the first frame only (BitmapFactory). */
    public ImageDecodeOptionsBuilder setUseLastFrameForPreview(boolean useLastFrameForPreview) {
        this.useLastFrameForPreview = useLastFrameForPreview;
        return this;
    }

    public ImageDecodeOptions build() {
        return new ImageDecodeOptions(this);
    }
}
