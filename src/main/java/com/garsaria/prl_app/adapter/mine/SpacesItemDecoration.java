package com.garsaria.prl_app.adapter.mine;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (in px) on every side of each item, so the grid cells of the personal
 * center are drawn apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side gets the space, so two neighbouring items end up 2 × space apart while the
        // outer edges get space once.
        outRect.set(space, space, space, space);
    }
}
