/*
 * Loads one Howtorecomm result and hands it to the attached view. howtorecomm sends the login
 * token and a resource code of 3, and keeps the loading indicator shown while the request runs. A
 * successful response passes the Howtorecomm data to refreshUi, while a server rejection or a
 * transport failure is shown as a toast.
 */
package com.garsaria.prl_app.presenter.yiqiqutui;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.yiqiqutui.IHowtoPushActivity;
import com.garsaria.prl_app.modes.yiqiqutui.Howtorecomm;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

public class PHowtoPushActivity implements BasePresenter<IHowtoPushActivity<Howtorecomm>>  {
    /**
     * The view is typed with Howtorecomm so refreshUi receives that model directly, without a
     * cast.
     */
    private IHowtoPushActivity<Howtorecomm> view;
    @Override
    public void attachView(IHowtoPushActivity<Howtorecomm> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 描述：根据条件获取广告信息
     */
    public void howtorecomm(){
        view.showLoading();
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("token", AppData.INSTANCE.getLoginToken());
        parameter.put("resourceCode","3");
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).howtorecomm(parameter), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Howtorecomm>>() {
            @Override
            public void onSuccessful(NetRequestResult<Howtorecomm> netRequestResult) {
                // Hidden before the branch so the indicator clears whether or not the server
                // accepted the request.
                view.hideLoading();
                if (netRequestResult.isSuccess()){
                    view.refreshUi(netRequestResult.getResult().getSuccessData());
                }else {
                    view.showToastMessage(netRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String errorMessage) {
                view.hideLoading();
                view.showToastMessage(errorMessage);
            }
        });
    }
}
