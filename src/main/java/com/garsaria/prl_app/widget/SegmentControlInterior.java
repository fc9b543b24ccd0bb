package com.garsaria.prl_app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The segment control under the name the layouts and bindings use; the screens talk to it through
 * com.welranor.segmentcontrol.SegmentControlInterior (its listener and methods), so it is that
 * class under a second name.
 */
public class SegmentControlInterior extends com.welranor.segmentcontrol.SegmentControlInterior {

    /**
     * Each constructor passes straight to the library class, so layout attributes such as
     * sci_texts are read there.
     */
    public SegmentControlInterior(Context context) {
        super(context);
    }

    public SegmentControlInterior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentControlInterior(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
