/*
 * Declares no members of its own and adds nothing beyond BaseView.
 */
package com.garsaria.prl_app.interfaces.home;

import com.garsaria.lib_common.base.BaseView;

public interface ISelectCityActivity<T> extends BaseView<T> {
}
