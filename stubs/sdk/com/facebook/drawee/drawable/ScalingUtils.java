/** Stand-in for Fresco's ScalingUtils: how an image is scaled into its view. */
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public final class ScalingUtils {

    private ScalingUtils() {
    }

    public static final class ScaleType {
        /** Stretched to fill the view. */
        public static final ScaleType FIT_XY = new ScaleType(ImageView.ScaleType.FIT_XY);
        /** Scaled to cover the view, centred and cut (Fresco's default for the actual image). */
        public static final ScaleType CENTER_CROP = new ScaleType(ImageView.ScaleType.CENTER_CROP);

        private final ImageView.ScaleType imageViewScaleType;

        private ScaleType(ImageView.ScaleType imageViewScaleType) {
            this.imageViewScaleType = imageViewScaleType;
        }

        /** The platform ImageView scale type that draws the same way. */
        public ImageView.ScaleType toImageViewScaleType() {
            return imageViewScaleType;
        }
    }
}
