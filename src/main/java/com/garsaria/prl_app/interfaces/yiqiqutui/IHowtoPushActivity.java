/*
 * Extends BaseView<T> and adds no methods of its own.
 */
package com.garsaria.prl_app.interfaces.yiqiqutui;

import com.garsaria.lib_common.base.BaseView;

public interface IHowtoPushActivity<T> extends BaseView<T>{

}
