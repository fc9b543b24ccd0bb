/*
 * A FrameLayout that adds no behavior of its own: each of its three constructors passes its
 * arguments straight to the matching FrameLayout constructor, so it lays out children exactly as
 * FrameLayout does.
 */
package com.garsaria.lib_common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AddressListLayout extends FrameLayout{

    public AddressListLayout(@NonNull Context context) {
        super(context);
    }

    public AddressListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
