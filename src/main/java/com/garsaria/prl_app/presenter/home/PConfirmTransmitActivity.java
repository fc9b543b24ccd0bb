/*
 * Presenter that submits the view's setDataInfo parameters to the confirmTransmit endpoint and
 * hands the returned ConfirmTransmit to the view. The view must be attached before confirmTransmit
 * is called. The loading indicator is shown first and hidden again in both the success and the
 * failure callbacks.
 */
package com.garsaria.prl_app.presenter.home;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.home.IConfirmTransmitActivity;
import com.garsaria.prl_app.modes.home.ConfirmTransmit;
import com.garsaria.prl_app.services.ServiceApi;

public class PConfirmTransmitActivity implements BasePresenter<IConfirmTransmitActivity> {
    private IConfirmTransmitActivity view;

    @Override
    public void attachView(IConfirmTransmitActivity view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;
    }

    public void confirmTransmit(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).confirmTransmit(view.setDataInfo()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<ConfirmTransmit>>() {
            @Override
            public void onSuccessful(NetRequestResult<ConfirmTransmit> confirmTransmitNetRequestResult) {
                view.hideLoading();
                // refreshUi receives the payload only when the result reports success. A
                // server-side failure shows its fail message instead, and a request failure in
                // onFaild shows the message passed in.
                if(confirmTransmitNetRequestResult.isSuccess()){
                    view.refreshUi(confirmTransmitNetRequestResult.getResult().getSuccessData());
                }else {
                    view.showToastMessage(confirmTransmitNetRequestResult.getResult().getFailData().getMsg());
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
