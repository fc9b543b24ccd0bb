/** Stand-in for Fresco's GenericDraweeHierarchyBuilder. */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchyBuilder {
    final Resources resources;
    Drawable placeholderImage;
    Drawable failureImage;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable drawable) {
        placeholderImage = drawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(Drawable drawable) {
        failureImage = drawable;
        return this;
    }

    /**
     * The built hierarchy switches images at once, without the fade Fresco applies by default.
     */
    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
