/*
 * Declares the login view's contract. Image and SMS code results arrive as typed NetRequestResult
 * values, and the login or registration result arrives as an untyped one. setParameter supplies
 * the request map.
 */
package com.garsaria.prl_app.interfaces.login;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;

import java.util.Map;

public interface ILoginActivity<T> extends BaseView<T> {
    /**
     * 得到图片验证码
     * @param data
     */
    public void getImgCode(NetRequestResult<ImgCodeEntity> data);

    /**
     * 得到短信验证码
     * @param data
     */
    public void getMsgCode(NetRequestResult<MsgEntity> data);

    /**
     * 设置参数
     * @return
     */
    public Map<String,Object> setParameter();

    /**
     * 执行登录或注册
     * @param data
     */
    public void getCheckMsg(NetRequestResult data);
}
