/*
 * Serves as the base of both the register and forgot-password views. Getters supply the phone
 * number, the key returned with the image, and the image code. setCheckMsg builds the map for the
 * next-step check. Three callbacks receive the image code, SMS code and check results.
 */
package com.garsaria.prl_app.interfaces.login;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;

import java.util.Map;

public interface IRForgetPasswordActivity<T> extends BaseView<T> {
    /**
     * 电话号码
     * @return
     */
    public String setPhone();

    /**
     * 处理图片返回的key
     * @return
     */
    public String setKey();

    /**
     * 图片验证码
     * @return
     */
    public String setImgCode();

    /**
     * 回调得到图片验证码
     * @param data
     */
    public void getImgCode(NetRequestResult<ImgCodeEntity> data);

    /**
     * 得到短信验证码
     * @param data
     */
    public void getMsgCode(NetRequestResult<MsgEntity> data);

    /**
     * 执行下一步并获取Tonken
     * @return
     */
    public Map<String,Object> setCheckMsg();

    /**
     * 执行登录或注册
     * @param data
     */
    public void getCheckMsg(NetRequestResult data);

}
