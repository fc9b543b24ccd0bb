/**
 * Stand-in for the support library's LinearLayoutManager (android.support is not served here): lays the
 * items of a RecyclerView one after the other, top to bottom (VERTICAL) or left to right (HORIZONTAL),
 * each item as wide (tall) as the list, with its decoration offsets and margins. Reverse layout is not done.
 * GridLayoutManager extends it with rows of spans; a plain list is one span per row.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    /** The last adapter position at least partly shown, or RecyclerView.NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(false);
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }

    /**
     * Rows of up to spanCount() spans along the list's direction: an item whose spans do not fit in the row
     * starts the next one; a row is as deep as its deepest item. Across the list, an item gets its spans'
     * share of the room.
     */
    @Override
    int[] arrange(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPaddingStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int crossPadding = crossPaddingStart + (vertical ? rv.getPaddingRight() : rv.getPaddingBottom());
        int mainPaddingStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int mainPadding = mainPaddingStart + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int cross = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainMode = View.MeasureSpec.getMode(mainSpec);
        int mainSize = Math.max(0, View.MeasureSpec.getSize(mainSpec) - mainPadding);
        int spanCount = Math.max(1, spanCount());

        int rowStart = 0;
        int rowDepth = 0;
        int span = 0;
        int usedCross = 0;
        for (RecyclerView.ViewHolder holder : rv.mHolders) {
            View item = holder.itemView;
            int size = Math.max(1, Math.min(spanSize(holder.mPosition), spanCount));
            if (span + size > spanCount) {
                rowStart += rowDepth;
                rowDepth = 0;
                span = 0;
            }
            int cellStart = cross * span / spanCount;
            int cellSize = cross * (span + size) / spanCount - cellStart;
            span += size;

            Rect insets = rv.getItemDecorInsets(item);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) item.getLayoutParams();
            int crossBefore = vertical ? insets.left + lp.leftMargin : insets.top + lp.topMargin;
            int crossAround = crossBefore + (vertical ? insets.right + lp.rightMargin : insets.bottom + lp.bottomMargin);
            int mainBefore = vertical ? insets.top + lp.topMargin : insets.left + lp.leftMargin;
            int mainAround = mainBefore + (vertical ? insets.bottom + lp.bottomMargin : insets.right + lp.rightMargin);

            int cellMode = crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode
                    : spanCount > 1 ? View.MeasureSpec.EXACTLY : crossMode;
            int childCrossSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(cellSize, cellMode),
                    crossAround, vertical ? lp.width : lp.height);
            int lpMain = vertical ? lp.height : lp.width;
            int childMainSpec = lpMain >= 0 ? View.MeasureSpec.makeMeasureSpec(lpMain, View.MeasureSpec.EXACTLY)
                    : lpMain == ViewGroup.LayoutParams.MATCH_PARENT && mainMode != View.MeasureSpec.UNSPECIFIED
                    ? View.MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - mainAround), mainMode)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical) {
                item.measure(childCrossSpec, childMainSpec);
            } else {
                item.measure(childMainSpec, childCrossSpec);
            }
            int itemCross = vertical ? item.getMeasuredWidth() : item.getMeasuredHeight();
            int itemMain = vertical ? item.getMeasuredHeight() : item.getMeasuredWidth();
            int crossPos = crossPaddingStart + cellStart + crossBefore;
            int mainPos = mainPaddingStart + rowStart + mainBefore;
            holder.mLeft = vertical ? crossPos : mainPos;
            holder.mTop = vertical ? mainPos : crossPos;
            rowDepth = Math.max(rowDepth, itemMain + mainAround);
            usedCross = Math.max(usedCross, cellStart + itemCross + crossAround);
        }
        int contentMain = rowStart + rowDepth + mainPadding;
        int contentCross = (crossMode == View.MeasureSpec.EXACTLY ? cross : usedCross) + crossPadding;
        return vertical ? new int[]{contentCross, contentMain} : new int[]{contentMain, contentCross};
    }
}
