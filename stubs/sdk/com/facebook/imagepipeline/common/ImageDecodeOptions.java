/** Stand-in for Fresco's ImageDecodeOptions: how images are decoded. */
package com.facebook.imagepipeline.common;

public class ImageDecodeOptions {
    /**
     * The only decode option this stub keeps; Fresco's class has several more.
     */
    public final boolean useLastFrameForPreview;

    ImageDecodeOptions(ImageDecodeOptionsBuilder builder) {
        useLastFrameForPreview = builder.useLastFrameForPreview;
    }

    public static ImageDecodeOptionsBuilder newBuilder() {
        return new ImageDecodeOptionsBuilder();
    }
}
