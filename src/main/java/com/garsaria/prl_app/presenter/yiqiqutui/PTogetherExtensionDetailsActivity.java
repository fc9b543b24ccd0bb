/*
 * Loads the details of one promotion and lets the user claim it, reporting both to the attached
 * view. getFastPropagateDetailById sends the promotion record id, the share record code, the login
 * token, the stored address code and resource code 3, and passes the FastPropagateDetailById
 * result to refreshUi. receiveFastPropagate sends only the token, the record id and the resource
 * code, and on success calls the view's receiveFastPropagate with no data. Both show the loading
 * indicator while they run, and both show a toast for a server rejection or a transport error.
 */
package com.garsaria.prl_app.presenter.yiqiqutui;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.yiqiqutui.ITogetherExtensionDetailsActivity;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagateDetailById;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

public class PTogetherExtensionDetailsActivity implements BasePresenter<ITogetherExtensionDetailsActivity<FastPropagateDetailById>>{

    /**
     * Typed with FastPropagateDetailById so refreshUi receives the detail model directly.
     */
    private ITogetherExtensionDetailsActivity<FastPropagateDetailById> view;

    @Override
    public void attachView(ITogetherExtensionDetailsActivity<FastPropagateDetailById> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 查看一起去推广详情接口
     * @param redpacketId 推广发布记录id
     * @param shareUserCode 分享记录id
     */
    public void getFastPropagateDetailById(String redpacketId,String shareUserCode){
        view.showLoading();
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("token",AppData.INSTANCE.getLoginToken());
        parameter.put("redpacketId",redpacketId);
        parameter.put("resourceCode","3");
        // Unlike the claim request, the detail request also sends the stored region code and the
        // share record code.
        parameter.put("pcctvCode",AppData.INSTANCE.getAddressCode());
        parameter.put("shareUserCode",shareUserCode);
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getFastPropagateDetailById(parameter), new RetrofitUtils.OnHttpCallBack<NetRequestResult<FastPropagateDetailById>>() {
            @Override
            public void onSuccessful(NetRequestResult<FastPropagateDetailById> netRequestResult) {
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

    /**
     * 领取推广
     */
    public void receiveFastPropagate(String redpacketId){
        view.showLoading();
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("token",AppData.INSTANCE.getLoginToken());
        parameter.put("redpacketId",redpacketId);
        parameter.put("resourceCode","3");
        // Raw NetRequestResult because no success data is read; the view is only told that the
        // claim went through.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).receiveFastPropagate(parameter), new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
            @Override
            public void onSuccessful(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.isSuccess()){
                    // Called with no arguments, so the view must already know which promotion it
                    // asked to claim.
                    view.receiveFastPropagate();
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
