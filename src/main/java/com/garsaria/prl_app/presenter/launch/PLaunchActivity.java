/*
 * Presenter for the launch screen: it asks the server for app version information and passes the
 * response to the attached ILaunchActicity view. The request combines a value that the view
 * supplies through setAppVersion() with a store code that getAppStoreCode derives from the build
 * channel constant. attachView must run before getAppVersion, because the view is used immediately
 * for loading and for that parameter.
 */
package com.garsaria.prl_app.presenter.launch;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.lib_http.config.GlobalConfig;
import com.garsaria.prl_app.interfaces.launch.ILaunchActicity;
import com.garsaria.prl_app.modes.launch.AppVersionEntity;
import com.garsaria.prl_app.services.ServiceApi;

public class PLaunchActivity implements BasePresenter<ILaunchActicity<NetRequestResult<AppVersionEntity>>> {

    private ILaunchActicity view;

    public void appShelves() {}

    public void getAppVersion() {
        view.showLoading();
        RetrofitUtils.toSubscribe(
                RetrofitUtils.serviceApi(ServiceApi.class).getAppVersion(view.setAppVersion(), getAppStoreCode()),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<AppVersionEntity>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<AppVersionEntity> result) {
                        view.hideLoading();
                        if (result.isSuccess()) {
                            // Unlike the home presenters, the whole result wrapper is passed on,
                            // not just its success data.
                            view.refreshUi(result);
                        } else {
                            view.showToastMessage(result.getResult().getFailData().getMsg());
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
     * 应用市场代码
     */
    public static String getAppStoreCode() {
        // Compares the build channel constant against fixed names and returns the first matching
        // code. Three different channel names all map to "APPS_02", and any channel not listed
        // falls through to "APPS_00".
        if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_QQ")) {
            return "APPS_01";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_BaiDu")
                || GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_BaiDu91")
                || GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_BaiDuAndroid")) {
            return "APPS_02";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_QiHu360")) {
            return "APPS_03";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_Huawei")) {
            return "APPS_04";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_XiaoMi")) {
            return "APPS_05";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_Vivo")) {
            return "APPS_06";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_Oppo")) {
            return "APPS_07";
        } else if (GlobalConfig.CLIENT_APP_UMENG_CHANNEL.equals("prl_Ali")) {
            return "APPS_08";
        }
        return "APPS_00";
    }

    /**
     * 绑定View
     */
    @Override
    public void attachView(ILaunchActicity view) {
        this.view = view;
    }

    /**
     * 解绑View
     */
    @Override
    public void detachView() {
        this.view = null;
    }


}
