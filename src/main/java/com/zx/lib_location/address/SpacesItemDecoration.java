/*
 * Adds margins to grid cells so each row of four popular cities is inset from the screen edges.
 * The constructor finds the positions of popular rows in the given list and splits them, in order,
 * into groups of four. For each group it records the first position, and the last one for groups
 * of two or more. getItemOffsets then gives a group's first cell a wider left margin and its last
 * cell a wider right one. Positions are fixed when the decoration is built.
 */
package com.zx.lib_location.address;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Scratch values overwritten on every getItemOffsets call before being copied to outRect.
     */
    private int pading_top, pading_bottom, pading_left, pading_right;

    List<List<Integer>> map = new ArrayList<>();
    private List<Integer> ids = new ArrayList<>();
    private List<Integer> startes = new ArrayList<>();
    private List<Integer> lastes = new ArrayList<>();

    private List<MCity> mCitys;

    public SpacesItemDecoration(List<MCity> mCitys) {
            this.mCitys = mCitys;
        for (int i = 0; i < mCitys.size(); i++) {
            if (mCitys.get(i).getStatusType() == SelectCityType.TYPE_POPULAR.code) {
                this.ids.add(i);
            }
        }
        // 热门城市按每行4个分组，记录每行的首尾位置
        for (int i = 0; i < this.ids.size(); i++) {
            // Example: popular rows at positions 2 to 7 give groups [2,3,4,5] and [6,7], starts 2
            // and 6, and lasts 5 and 7.
            if (i % 4 == 0) {
                List<Integer> item = new ArrayList();
                this.map.add(item);
            }
            if (this.map.size() > 0) {
                this.map.get(this.map.size() - 1).add(this.ids.get(i));
            }
        }
        for (int i = 0; i < this.map.size(); i++) {
            this.startes.add((this.map.get(i)).get(0));
            // A group of one has no separate last cell, so it adds only a start.
            if (this.map.get(i).size() > 1)
                this.lastes.add((this.map.get(i)).get((this.map.get(i)).size() - 1));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // When no group has two or more cells, for example with a single popular city, no view
        // gets any offset.
        if (this.lastes.size() != 0 && this.startes.size() != 0) {
            if (this.startes.contains(position)) {
                //每行第一个item左边距16dp
                this.pading_top = Utlis.Dp2Px(parent.getContext(), 8);
                this.pading_bottom = Utlis.Dp2Px(parent.getContext(), 8);
                this.pading_left = Utlis.Dp2Px(parent.getContext(), 16);
                this.pading_right = Utlis.Dp2Px(parent.getContext(), 8);
            } else if (this.lastes.contains(position)) {
                this.pading_top = Utlis.Dp2Px(parent.getContext(), 8);
                this.pading_bottom = Utlis.Dp2Px(parent.getContext(), 8);
                // The last cell of a group mirrors the first, with the wider 16dp margin on the
                // right.
                this.pading_right = Utlis.Dp2Px(parent.getContext(), 16);
                this.pading_left = Utlis.Dp2Px(parent.getContext(), 8);
            } else {
                // Every other row, whatever its type, gets 8dp on all sides.
                this.pading_top = Utlis.Dp2Px(parent.getContext(), 8);
                this.pading_bottom = Utlis.Dp2Px(parent.getContext(), 8);
                this.pading_left = Utlis.Dp2Px(parent.getContext(), 8);
                this.pading_right = Utlis.Dp2Px(parent.getContext(), 8);
            }
            outRect.right = this.pading_right;
            outRect.left = this.pading_left;
            outRect.top = this.pading_top;
            outRect.bottom = this.pading_bottom;
        }
    }

}
