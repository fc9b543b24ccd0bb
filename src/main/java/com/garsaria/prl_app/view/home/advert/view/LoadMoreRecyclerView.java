package com.garsaria.prl_app.view.home.advert.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its ILoadMoreListener for the next page when it is scrolled down to its
 * end. One request at a time: after asking it waits until setLoadingFinish says the page is in.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private ILoadMoreListener loadMoreListener;
    /**
     * True from a request until setLoadingFinish. While it is true, scrolls ask for nothing.
     */
    private boolean loading;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that has reached the bottom asks for more.
                if (dy > 0 && !loading && loadMoreListener != null && !canScrollVertically(1)) {
                    // Set before calling, so a scroll caused by the listener itself cannot ask a
                    // second time.
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(ILoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * The requested page has arrived (or failed); the next scroll to the end may ask again.
     */
    public void setLoadingFinish() {
        // Must be called on failure too; otherwise no further page is ever requested.
        loading = false;
    }
}
