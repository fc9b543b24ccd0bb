/*
 * Adds a parameter map supplier and a NetRequestResult callback to IRForgetPasswordActivity.
 */
package com.garsaria.prl_app.interfaces.login;

import com.garsaria.lib_http.base.NetRequestResult;

import java.util.Map;

public interface  IForgetPasswordActivity<T> extends IRForgetPasswordActivity<T> {
    public void getForgetPwd(NetRequestResult parameter);

    public Map<String,Object> setForgetPwd();
}
