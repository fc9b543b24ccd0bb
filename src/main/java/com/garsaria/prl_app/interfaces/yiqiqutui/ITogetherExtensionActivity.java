/*
 * Extends BaseView<T> and declares no further methods.
 */
package com.garsaria.prl_app.interfaces.yiqiqutui;

import com.garsaria.lib_common.base.BaseView;

public interface ITogetherExtensionActivity<T> extends BaseView<T>{

}
