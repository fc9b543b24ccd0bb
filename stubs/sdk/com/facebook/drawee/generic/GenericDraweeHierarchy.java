/**
 * Stand-in for Fresco's GenericDraweeHierarchy: what a drawee view shows. The placeholder while its image
 * loads (or when it has none), the image once loaded (scaled with the actual-image scale type, rounded by
 * the rounding params), the failure image (else the placeholder) when the load failed.
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private static final int NO_IMAGE = 0;
    private static final int LOADING = 1;
    private static final int LOADED = 2;
    private static final int FAILED = 3;

    private final Resources resources;
    private Drawable placeholderImage;
    private Drawable failureImage;
    private ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    private RoundingParams roundingParams;
    private ImageView view;
    private Drawable image;
    private int state = NO_IMAGE;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        resources = builder.resources;
        placeholderImage = builder.placeholderImage;
        failureImage = builder.failureImage;
    }

    public void setPlaceholderImage(int resourceId) {
        setPlaceholderImage(resources.getDrawable(resourceId, null));
    }

    public void setPlaceholderImage(Drawable drawable) {
        placeholderImage = drawable;
        show();
    }

    public void setFailureImage(int resourceId) {
        setFailureImage(resources.getDrawable(resourceId, null));
    }

    public void setFailureImage(Drawable drawable) {
        failureImage = drawable;
        show();
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
        show();
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        if (view != null) {
            view.invalidate();
        }
    }

    /** null when not rounded. */
    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    /** Called by the drawee view this hierarchy is set on. */
    public void setView(ImageView view) {
        this.view = view;
        show();
    }

    /** A new image is being loaded: the placeholder shows. */
    public void setLoading() {
        image = null;
        state = LOADING;
        show();
    }

    /** The image has loaded. */
    public void setImage(Drawable drawable) {
        image = drawable;
        state = LOADED;
        show();
    }

    /** The image failed to load. */
    public void setFailure() {
        image = null;
        state = FAILED;
        show();
    }

    private void show() {
        if (view == null || (state == NO_IMAGE && placeholderImage == null)) {
            return;
        }
        if (state == LOADED) {
            view.setScaleType(actualImageScaleType.toImageViewScaleType());
            view.setImageDrawable(image);
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setImageDrawable(state == FAILED && failureImage != null ? failureImage : placeholderImage);
        }
    }
}
