/*
 * Presenter that loads a list of Hihihui items for its attached view, choosing between two service
 * endpoints by a type flag. getHaiHaihui uses the view at once, to show loading and to read the
 * request parameters, so attachView must be called first. detachView sets the view back to null.
 */
package com.garsaria.prl_app.presenter.haihaihui;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.haihaihui.IHaiHaiHuiFragment;
import com.garsaria.prl_app.modes.home.Hihihui;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.List;

public class PHaiHaiHuiFragment implements BasePresenter<IHaiHaiHuiFragment<List<Hihihui>>> {
    private IHaiHaiHuiFragment<List<Hihihui>> view;

    @Override
    public void attachView(IHaiHaiHuiFragment<List<Hihihui>> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * A type of 1 calls getHihihui, and any other value, such as 0 or 2, calls getPlaywinrp. Both
     * receive the same view.setParameter() map and report to the same callback.
     */
    public void getHaiHaihui(final int type){
        view.showLoading();
        RetrofitUtils.toSubscribe(type==1? RetrofitUtils.serviceApi(ServiceApi.class).getHihihui(view.setParameter())
                : RetrofitUtils.serviceApi(ServiceApi.class).getPlaywinrp(view.setParameter()),new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<Hihihui>>>() {
            @Override
            public void onSuccessful(NetRequestResult<List<Hihihui>> listNetRequestResult) {
                view.hideLoading();
                // When the result reports success, the success data list goes to refreshUi.
                // Otherwise the fail message from the result is shown as a toast. onFaild handles
                // request-level failures and shows the message it is given.
                if(listNetRequestResult.isSuccess()){
                    view.refreshUi(listNetRequestResult.getResult().getSuccessData());
                }else {
                    view.showToastMessage(listNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                view.hideLoading();
                view.showToastMessage(message);
            }
        });

    }

}
