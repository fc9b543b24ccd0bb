/*
 * Marker view contract that adds no methods to BaseView of T.
 */
package com.garsaria.prl_app.interfaces.release;

import com.garsaria.lib_common.base.BaseView;

public interface IReleaseActivity <T> extends BaseView<T> {
}
