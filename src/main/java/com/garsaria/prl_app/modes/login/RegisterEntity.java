package com.garsaria.prl_app.modes.login;

import java.io.Serializable;

/**
 * @desc 登录注册实体类
 */
public class RegisterEntity implements Serializable {
}
