/*
 * Fetches one page of promotions filtered by whether the user has received them, and passes it to
 * the attached view. The request carries the login token and the stored address code from AppData,
 * the caller's isReceive flag and page number, a page size of 10 and resource code 3. The loading
 * indicator is shown for the duration. A rejection or transport failure ends in a toast.
 */
package com.garsaria.prl_app.presenter.yiqiqutui;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.yiqiqutui.ITogetherExtensionActivity;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagates;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

public class PTogetherExtensionActivity implements BasePresenter<ITogetherExtensionActivity> {
    private ITogetherExtensionActivity view;
    @Override
    public void attachView(ITogetherExtensionActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    /**
     * 一起去推
     * 根据推广状态获取已经领取的推广列表
     * @param isReceive 是否领取推广（0为没领取，1为领取）
     * @param pageNo 页码
     */
    public void getFastPropagates(int isReceive, int pageNo){
        view.showLoading();
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("isReceive",isReceive);
        parameter.put("token",AppData.INSTANCE.getLoginToken());
        parameter.put("pageNo",pageNo);
        // The page size is fixed here and sent as a string, while pageNo and isReceive go as
        // integers.
        parameter.put("pageSize","10");
        parameter.put("resourceCode","3");
        // pcctvCode comes from the address code stored in AppData, so the list follows the saved
        // region rather than anything the caller passes.
        parameter.put("pcctvCode",AppData.INSTANCE.getAddressCode());
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getFastPropagates(parameter), new RetrofitUtils.OnHttpCallBack<NetRequestResult<FastPropagates>>() {
            @Override
            public void onSuccessful(NetRequestResult<FastPropagates> netRequestResult) {
                view.hideLoading();
                if (netRequestResult.isSuccess()){
                    // The FastPropagates page is handed to refreshUi unchanged.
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
