/*
 * Sends a link-verification request built from the attached view's own parameters and routes the
 * answer back to that view. A loading indicator wraps the call. Success data goes to refreshUi,
 * and a failure message or network error goes to a toast. attachView must run before
 * verifyLinkUrl, because the request reads from the view at once.
 */
package com.garsaria.prl_app.presenter.mine;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.min.IJctlActivity;
import com.garsaria.prl_app.modes.mine.Jctl;
import com.garsaria.prl_app.services.ServiceApi;

public class PJctlActivity implements BasePresenter<IJctlActivity<Jctl>> {
    private IJctlActivity<Jctl> view;

    @Override
    public void attachView(IJctlActivity<Jctl> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void verifyLinkUrl() {
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).verifyLinkUrl(view.setParameter()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Jctl>>() {
            @Override
            public void onSuccessful(NetRequestResult<Jctl> result) {
                // Returns early when detachView ran while the request was in flight, so a late
                // answer never reaches a released view.
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    view.refreshUi(result.getResult().getSuccessData());
                } else {
                    view.showToastMessage(result.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(message);
            }
        });
    }
}
