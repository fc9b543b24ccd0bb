/*
 * Drives the login screen. login builds a request from the view's parameter map, and getImgCode
 * fetches an image code for a phone number passed in by the caller. Both go through
 * RetrofitUtils.toSubscribe, with the loading indicator shown before the call and hidden in both
 * callbacks. Results go back to the view unchanged, and failure messages are shown as a toast.
 */
package com.garsaria.prl_app.presenter.login;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.login.ILoginActivity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.LoginEntity;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面 Presenter
 */
public class PLoginActivity implements BasePresenter<ILoginActivity> {

    private ILoginActivity view;

    @Override
    public void attachView(ILoginActivity view) {
        this.view = view;
    }

    /**
     * Leaves the view field untouched, so callbacks that arrive after detach still reach the last
     * attached view.
     */
    @Override
    public void detachView() {

    }

    /**
     * 登录请求接口
     */
    public void login() {
        Map<String, Object> map = new HashMap<>();
        // Here resourceCode is sent as the string "3", while the image-code request below sends
        // the integer 3.
        map.put("resourceCode", "3");
        map.put("resourceName", "android");
        // setParameter() must return a map holding non-null loginName and passWord entries; if
        // either entry is missing, toString throws before showLoading is reached and before any
        // request is sent.
        map.put("mobile", view.setParameter().get("loginName").toString());
        map.put("pazzword", view.setParameter().get("passWord").toString());
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).login(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<LoginEntity>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<LoginEntity> entity) {
                        view.hideLoading();
                        view.refreshUi(entity);
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

    /**
     * 查询图形验证码
     */
    public void getImgCode(String phone) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("resourceCode", 3); // 请求来源
        map.put("mobile", phone); // 手机号
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getImgCode(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<ImgCodeEntity>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<ImgCodeEntity> entity) {
                        view.hideLoading();
                        view.getImgCode(entity);
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }
}
