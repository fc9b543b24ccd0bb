package com.garsaria.lib_common.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Drawable helpers for text views.
 */
public class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Sets the four compound drawables (null for none), each at its own intrinsic size.
     */
    public static void setCompoundDrawables(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable != null) {
                // setCompoundDrawables draws each drawable inside its own bounds, which start
                // empty, so without this the icon would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        textView.setCompoundDrawables(left, top, right, bottom);
    }
}
