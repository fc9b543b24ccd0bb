/** Stand-in for Fresco's ResizeOptions: the size (px) an image is wanted at, so a larger one is decoded smaller. */
package com.facebook.imagepipeline.common;

public class ResizeOptions {
    public final int width;
    public final int height;

    /**
     * Takes any size; Fresco's rejects non-positive ones.
     */
    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
