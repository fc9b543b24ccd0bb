/*
 * Single-method callback interface; implementers supply onLoadMore.
 */
package com.garsaria.prl_app.view.home.advert.view;

public interface ILoadMoreListener {
    void onLoadMore();
}
