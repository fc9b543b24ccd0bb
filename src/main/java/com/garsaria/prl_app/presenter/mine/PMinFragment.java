/*
 * Loads the signed-in user's fans and income summary and performs server-side logout for the
 * attached view. Both methods build a form map from the stored login token plus fixed resource
 * fields and then show loading. When the answer arrives they hide loading and either pass data to
 * the view or show the server's or the network's message. The view must be attached before either
 * call, since each touches it before any request goes out.
 */
package com.garsaria.prl_app.presenter.mine;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.min.IMinFragment;
import com.garsaria.prl_app.modes.mine.FansAndIncome;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

public class PMinFragment implements BasePresenter<IMinFragment<FansAndIncome>> {
    private IMinFragment<FansAndIncome> view;

    @Override
    public void attachView(IMinFragment<FansAndIncome> view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void getMyFansAndIncome() {
        // resourceCode and resourceName are the same fixed values that logout sends; only this
        // request also sends the installed app's version code.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", AppData.INSTANCE.getLoginToken());
        stringObjectMap.put("resourceCode", 3);
        stringObjectMap.put("resourceName", "android");
        stringObjectMap.put("resourceVersion", CommonUtils.getAppVersionCode(App.getInstance()));
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getMyFansAndIncome1(stringObjectMap), new RetrofitUtils.OnHttpCallBack<NetRequestResult<FansAndIncome>>() {
            @Override
            public void onSuccessful(NetRequestResult<FansAndIncome> result) {
                // A null view means detachView ran before the answer arrived, so the result is
                // dropped without touching the screen.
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

    public void logout() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", AppData.INSTANCE.getLoginToken());
        stringObjectMap.put("resourceCode", 3);
        stringObjectMap.put("resourceName", "android");
        view.showLoading();
        // The callback is typed with a raw NetRequestResult because only the success flag and the
        // failure message are read from it.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).logout(stringObjectMap), new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
            @Override
            public void onSuccessful(NetRequestResult result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    // The view's own logout step runs only when the server reports success. On a
                    // failed answer or a network error only a toast is shown, and the view is not
                    // told to log out.
                    view.logout();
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
