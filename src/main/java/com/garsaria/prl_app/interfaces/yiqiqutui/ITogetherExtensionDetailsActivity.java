/*
 * Extends BaseView<T> with a single no-argument callback, receiveFastPropagate.
 */
package com.garsaria.prl_app.interfaces.yiqiqutui;

import com.garsaria.lib_common.base.BaseView;

public interface ITogetherExtensionDetailsActivity <T> extends BaseView<T>{

    void receiveFastPropagate();
}
