/*
 * Adds a registration parameter map and a callback for its NetRequestResult to
 * IRForgetPasswordActivity.
 */
package com.garsaria.prl_app.interfaces.login;

import com.garsaria.lib_http.base.NetRequestResult;

import java.util.Map;

public interface IRegisterActivity<T> extends IRForgetPasswordActivity<T> {
    public void getRegister(NetRequestResult parameter);

    public Map<String,Object> setRegister();

}
