/*
 * Holds the release screen's view between attachView and detachView; it sends no requests, so all
 * it does is track the attached view.
 */
package com.garsaria.prl_app.presenter.release;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.prl_app.interfaces.release.IReleaseActivity;

public class PReleaseActivity implements BasePresenter<IReleaseActivity>{
    private IReleaseActivity view;

    @Override
    public void attachView(IReleaseActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
