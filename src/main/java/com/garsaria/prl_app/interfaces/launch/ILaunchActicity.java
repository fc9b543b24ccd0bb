package com.garsaria.prl_app.interfaces.launch;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.launch.AuthController;

/**
 * 授权的p层的接口
 * @param <T>
 */
public interface ILaunchActicity<T> extends BaseView<T> {
    /**
     * 校验版本
     * @return
     */
    public String setAppVersion();

    /**
     * 授权码
     * @param data
     */
    public void authController(AuthController data);
}
