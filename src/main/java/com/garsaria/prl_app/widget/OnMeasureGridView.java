/*
 * A GridView that asks for an unbounded-style AT_MOST height so it reports the height of all its
 * rows instead of a scrolling window. hasScrollBar is always true here, so the large-bound branch
 * is the one that runs.
 */
package com.garsaria.prl_app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全部显示GridView
 **/
public class OnMeasureGridView extends GridView {

    /**
     * No code changes this field, so the standard measuring branch is never taken.
     */
    private boolean hasScrollBar = true;

    public OnMeasureGridView(Context context) {
        super(context);

    }

    public OnMeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public OnMeasureGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasScrollBar == false) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }else{
            // Only the height spec is replaced; the width spec from the parent is passed through
            // unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911,
                    MeasureSpec.AT_MOST));
        }
    }

}
