/*
 * Loads one of two tabs of the user's link records, unreceived or received, and sends a request to
 * take one record back. Both list methods store their callback in listCallBack before the request
 * goes out. Each new list call therefore replaces the previous one as the only callback allowed to
 * update the list. The take-back request keeps its own callback and is never filtered that way.
 * The view must be attached before any call.
 */
package com.garsaria.prl_app.presenter.mine;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.min.IWDtjActivity;
import com.garsaria.prl_app.modes.mine.Goreceive;
import com.garsaria.prl_app.modes.mine.MyItemData;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

public class PWDtjActivity implements BasePresenter<IWDtjActivity<MyItemData>> {
    private IWDtjActivity<MyItemData> view;

    @Override
    public void attachView(IWDtjActivity<MyItemData> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The callback of the latest list request. An answer to an earlier one, such as the other
     * tab's list after a tab switch, is not shown, as the screen reads each answer as its current
     * tab's.
     */
    private RetrofitUtils.OnHttpCallBack<NetRequestResult<MyItemData>> listCallBack;


    public void mytuilinkUnreceived() {
        view.showLoading();
        // The assignment happens while the argument list is evaluated, before toSubscribe runs, so
        // listCallBack already points to this callback even if the answer comes back at once.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).mytuilinkUnreceived(view.setParameter()), listCallBack = new RetrofitUtils.OnHttpCallBack<NetRequestResult<MyItemData>>() {
            @Override
            public void onSuccessful(NetRequestResult<MyItemData> result) {
                if (view == null) return;
                view.hideLoading();
                // Loading is hidden before this check, so a superseded answer still clears the
                // indicator but neither refreshes the list nor shows a toast. Example:
                // mytuilinkUnreceived then mytuilinkReceived are called quickly; the first answer,
                // arriving last, finds listCallBack pointing at the received callback and stops
                // here.
                if (this != listCallBack) return;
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

    public void mytuilinkReceived() {
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).mytuilinkReceived(view.setParameter()), listCallBack = new RetrofitUtils.OnHttpCallBack<NetRequestResult<MyItemData>>() {
            @Override
            public void onSuccessful(NetRequestResult<MyItemData> result) {
                if (view == null) return;
                view.hideLoading();
                // This is the same check as in the unreceived list: only the most recently started
                // list callback may refresh the screen.
                if (this != listCallBack) return;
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

    //取回
    public void mytuilinkGoreceive(String tuilinkId) {
        // resourceCode is sent as the string "3" here, and tuilinkId is sent as given with no
        // check for null or empty.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", AppData.INSTANCE.getLoginToken());
        stringObjectMap.put("resourceCode", "3");
        stringObjectMap.put("tuilinkId", tuilinkId);
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).mytuilinkGoreceive(stringObjectMap), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Goreceive>>() {
            @Override
            public void onSuccessful(NetRequestResult<Goreceive> result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    // On success the view is told first and then the server's success message is
                    // shown; the presenter itself reloads neither list.
                    view.mytuilinkGoreceive();
                    view.showToastMessage(result.getResult().getSuccessData().getMsg());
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
