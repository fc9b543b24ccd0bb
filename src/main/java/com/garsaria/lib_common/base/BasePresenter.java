package com.garsaria.lib_common.base;

/**
 * A presenter: it reports to its view between attachView and detachView.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    /**
     * After this the presenter no longer reports to the view.
     */
    void detachView();
}
