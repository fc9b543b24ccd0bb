/*
 * View contract that extends BaseView with a single logout method for the implementer to handle.
 */
package com.garsaria.prl_app.interfaces.min;

import com.garsaria.lib_common.base.BaseView;

public interface IMinFragment<T> extends BaseView<T> {
    void logout();
}
