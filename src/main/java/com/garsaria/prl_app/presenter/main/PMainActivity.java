/*
 * Loads start-up data for the main screen. getBottomMenus fetches the bottom menu for this
 * platform, app version, store code and login token; on success it hands the menu to the view and
 * then calls getDictionaries. getDictionaries stores the returned dictionary in the
 * DictionariesDate.DATE singleton, and getProvincesWithCities stores the whole wrapped response as
 * JSON through AppData. Unlike the login presenters, each success callback checks isSuccess and
 * shows the server's failure message itself, while transport failures arrive in onFaild. Every
 * request shows and hides the loading indicator.
 */
package com.garsaria.prl_app.presenter.main;

import com.google.gson.Gson;
import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.main.IMainActivity;
import com.garsaria.prl_app.modes.main.Dictionaries;
import com.garsaria.prl_app.modes.main.DictionariesDate;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.modes.main.SuccessData;
import com.garsaria.prl_app.presenter.launch.PLaunchActivity;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面 Presenter
 */

public class PMainActivity implements BasePresenter<IMainActivity> {

    private IMainActivity view;

    @Override
    public void attachView(IMainActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 获取底部栏菜单
     */
    public void getBottomMenus() {
        view.showLoading();
        // Arguments are the fixed platform name, the installed version name read through the App
        // singleton, the store code from PLaunchActivity, and the stored login token.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getBottomMenus("android",
                CommonUtils.getAppVersionName(App.getInstance()), PLaunchActivity.getAppStoreCode(), AppData.INSTANCE.getLoginToken()),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<SuccessData>>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<List<SuccessData>> entity) {
                        view.hideLoading();
                        // isSuccess separates a server-side rejection, whose message sits in
                        // getFailData, from the success payload in getSuccessData; network errors
                        // reach onFaild instead.
                        if (entity.isSuccess()) {
                            view.getBottomMenus(entity.getResult().getSuccessData());
                            // The dictionary fetch starts only after the menu request succeeds, so
                            // a rejected or failed menu request leaves the dictionary cache
                            // unchanged.
                            getDictionaries();  // 同时缓存数据字典
                        } else {
                            view.showToastMessage(entity.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

    /**
     * 获取省市信息
     */
    public void getProvincesWithCities() {
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getProvincesWithCities(),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<ProvincesWithCities>>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<List<ProvincesWithCities>> entity) {
                        view.hideLoading();
                        if (entity.isSuccess()) {
                            // The entire wrapped response, not just the list, is serialised with
                            // Gson and saved, so any reader must parse it back into the same
                            // NetRequestResult shape.
                            AppData.INSTANCE.setProvincesWithCities(new Gson().toJson(entity));
                        } else {
                            view.showToastMessage(entity.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

    /**
     * 获取数据字典
     */
    public void getDictionaries() {
        Map<String, Object> map = new HashMap<>();
        map.put("resourceCode", 3); // 请求来源
        map.put("resourceName", "android"); // 请求来源：android
        // The token is read from AppData at call time, so the request reflects the login state at
        // the moment it is built.
        map.put("token", AppData.INSTANCE.getLoginToken());
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getDictionaries(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<Dictionaries>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<Dictionaries> entity) {
                        view.hideLoading();
                        if (entity.isSuccess()) {
                            // Only the success payload is handed to the DictionariesDate.DATE
                            // singleton; on a rejection the singleton is not touched and only a
                            // toast is shown.
                            DictionariesDate.DATE.setDateInfo(entity.getResult().getSuccessData());
                        } else {
                            view.showToastMessage(entity.getResult().getFailData().getMsg());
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
