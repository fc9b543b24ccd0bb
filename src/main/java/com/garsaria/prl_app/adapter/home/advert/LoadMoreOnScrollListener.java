package com.garsaria.prl_app.adapter.home.advert;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its last item. While a page is loading
 * (the item count has not grown since the last request) it asks nothing more; a shorter list
 * (a refresh) starts again from page 1.
 */
public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLinearLayoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = false;

    public LoadMoreOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // The count dropped, so the list was replaced, and paging starts from 1 again.
        if (totalItemCount < previousTotal) {
            currentPage = 1;
            previousTotal = totalItemCount;
            loading = false;
        }
        // Rows arrived for the pending request, so it is done and the new count becomes the
        // baseline.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // This fires once per page, because loading stays true until the count grows. Example:
        // with 20 rows, last visible position 19 asks for page 2, and with 40 rows position 39
        // asks for page 3.
        if (!loading && totalItemCount > 0
                && mLinearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
