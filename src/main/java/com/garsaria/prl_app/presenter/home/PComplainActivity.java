/*
 * Presenter that sends a complaint, built by the view's setDataInfo, to the complain endpoint. It
 * reports the outcome only through toast messages. Loading is shown before the call and hidden in
 * both callbacks, so every path ends the loading indicator.
 */
package com.garsaria.prl_app.presenter.home;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.home.IComplainActivity;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.services.ServiceApi;

public class PComplainActivity implements BasePresenter<IComplainActivity> {
    private IComplainActivity view;
    @Override
    public void attachView(IComplainActivity view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;

    }

    public void setComplain(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).complain(view.setDataInfo()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<GetAdvList>>() {
            @Override
            public void onSuccessful(NetRequestResult<GetAdvList> getAdvListNetRequestResult) {
                view.hideLoading();
                // On success the returned GetAdvList payload is ignored and a fixed thank-you
                // message is shown. A server failure shows the fail message, and onFaild shows the
                // message passed to it.
                if(getAdvListNetRequestResult.isSuccess()){
                    view.showToastMessage("举报成功，非常感谢您的监督");
                }else{
                    view.showToastMessage(getAdvListNetRequestResult.getResult().getFailData().getMsg());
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
