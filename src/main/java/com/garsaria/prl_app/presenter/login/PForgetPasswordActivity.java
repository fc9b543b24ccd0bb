/*
 * Drives the forgot-password screen. Each public method reads its input from the attached view,
 * sends one request through RetrofitUtils.toSubscribe to a ServiceApi endpoint, and hands the
 * wrapped result back to the view unchanged. Every request shows the loading indicator before it
 * is sent and hides it in both the success and the failure callback, with failures shown as a
 * toast. The steps follow the screen's order: image code, then SMS code (which sends the image
 * code the user typed), then SMS check, then password reset. attachView must run before any
 * request method, because every method dereferences the view field.
 */
package com.garsaria.prl_app.presenter.login;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.login.IForgetPasswordActivity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码界面 Presenter
 */

public class PForgetPasswordActivity implements BasePresenter<IForgetPasswordActivity> {

    /**
     * The screen this presenter reports to; set by attachView and cleared by detachView, and
     * dereferenced both when a request is built and when its callback runs.
     */
    private IForgetPasswordActivity view;

    @Override
    public void attachView(IForgetPasswordActivity view) {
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
                        // The raw wrapped result is passed on unchanged, so deciding whether the
                        // server accepted the request is left to the view.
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
        // The image code the user entered is sent together with the phone number, so getImgCode is
        // expected to have been called first for the same phone.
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

    /**
     * 验证短信验证码
     */
    public void postCheckMsg() {
        view.showLoading();
        // Unlike the two code requests, the whole request body is built by the view through
        // setCheckMsg, so its fields are defined there and not in this presenter.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).checkMsgCode(view.setCheckMsg()),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
                    @Override
                    public void onSuccessful(NetRequestResult entity) {
                        view.hideLoading();
                        view.getCheckMsg(entity);
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

    /**
     * 忘记密码重置
     */
    public void postForgetPwd() {
        view.showLoading();
        // The reset body likewise comes whole from the view's setForgetPwd, and the result is
        // handed back unchecked for the view to interpret.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).forgetPwd(view.setForgetPwd()),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
                    @Override
                    public void onSuccessful(NetRequestResult entity) {
                        view.hideLoading();
                        view.getForgetPwd(entity);
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }

}
