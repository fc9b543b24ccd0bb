package com.garsaria.lib_common.base;

/**
 * What a presenter calls on its screen; T is the data that refreshUi shows.
 */
public interface BaseView<T> {

    void showLoading();

    void hideLoading();

    void showToastMessage(String message);

    /**
     * Called only while the view is attached to its presenter.
     */
    void refreshUi(T t);
}
