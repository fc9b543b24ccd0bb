/*
 * Drives the registration screen. getImgCode and getMsgCode build their request maps from the
 * phone number and image code the view supplies, while postRegister sends a body built entirely by
 * the view's setRegister. Each request shows the loading indicator first and hides it in both
 * callbacks. Each returns the wrapped result to the view unchanged and shows failure messages as a
 * toast. attachView must run before any request method, and detachView clears the view.
 */
package com.garsaria.prl_app.presenter.login;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.login.IRegisterActivity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面 Presenter
 */

public class PRegisterActivity implements BasePresenter<IRegisterActivity> {

    /**
     * The screen that supplies the inputs and receives the results; it is null before attachView
     * and after detachView.
     */
    private IRegisterActivity view;

    @Override
    public void attachView(IRegisterActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 查询图形验证码
     */
    public void getImgCode() {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("resourceCode", 3); // 请求来源
        map.put("mobile", view.setPhone()); // 手机号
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

    /**
     * 查询短信验证码
     */
    public void getMsgCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("resourceCode", 3); // 请求来源
        map.put("mobile", view.setPhone()); // 手机号
        // The image code typed by the user is sent with the phone number, so an image code should
        // have been fetched with getImgCode first.
        map.put("imgCode", view.setImgCode()); // 图形验证码
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getMsgCode(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<MsgEntity>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<MsgEntity> entity) {
                        view.hideLoading();
                        view.getMsgCode(entity);
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

    public void postCheckMsg() {
    }

    /**
     * 注册
     */
    public void postRegister() {
        view.showLoading();
        // The registration body is taken whole from the view, so its field names are defined by
        // setRegister and not here.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).register(view.setRegister()),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
                    @Override
                    public void onSuccessful(NetRequestResult entity) {
                        view.hideLoading();
                        // The result is handed over unchecked, so the view decides whether
                        // registration succeeded.
                        view.getRegister(entity);
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

}
