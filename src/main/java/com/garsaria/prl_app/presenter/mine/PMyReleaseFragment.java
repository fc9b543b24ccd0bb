/*
 * Drives the user's publish list: it loads the list with parameters the view supplies, resumes
 * payment for an item and withdraws a published item. Each call shows loading first and hides it
 * when an answer arrives, unless the view was detached in the meantime. A successful withdrawal
 * reloads the list through getMyPublishList, so the screen shows the change without the view
 * asking again. The view must be attached before any call.
 */
package com.garsaria.prl_app.presenter.mine;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.min.IMyReleaseFragment;
import com.garsaria.prl_app.modes.mine.MyPublishList;
import com.garsaria.prl_app.modes.release.ContinuePay;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

public class PMyReleaseFragment implements BasePresenter<IMyReleaseFragment<MyPublishList>> {

    private IMyReleaseFragment<MyPublishList> view;

    @Override
    public void attachView(IMyReleaseFragment<MyPublishList> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void getMyPublishList() {
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getMyPublishList(view.setParameter()),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<MyPublishList>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<MyPublishList> result) {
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

    /**
     * @description 继续支付
     */
    public void continuePay(String payId, int payType, String payTypeCode) {
        // Each argument is sent as given, with no check for null or empty values. payType goes as
        // an integer, and resourceCode as the integer 3.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", AppData.INSTANCE.getLoginToken());
        stringObjectMap.put("payType", payType);
        stringObjectMap.put("resourceCode", 3);
        stringObjectMap.put("payTypeCode", payTypeCode);
        stringObjectMap.put("payId", payId);
        view.showLoading();
        // The request goes through the wxPay endpoint whatever payType holds. The ContinuePay data
        // of a successful answer is handed to view.continuePay.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).wxPay(stringObjectMap), new RetrofitUtils.OnHttpCallBack<NetRequestResult<ContinuePay>>() {
            @Override
            public void onSuccessful(NetRequestResult<ContinuePay> result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    view.continuePay(result.getResult().getSuccessData());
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


    /**
     * @description 撤销
     */
    public void unGeneralPublish() {
        view.showLoading();
        // The withdrawal parameters come from the view's setGeneralPublishParameter, not from the
        // setParameter used for the list.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).unGeneralPublish(view.setGeneralPublishParameter()), new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
            @Override
            public void onSuccessful(NetRequestResult result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    // Reloading calls getMyPublishList, which shows loading again right after it
                    // was hidden. It rebuilds the list from the view's current setParameter
                    // values, so the withdrawn item appears as the server now reports it.
                    getMyPublishList();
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
