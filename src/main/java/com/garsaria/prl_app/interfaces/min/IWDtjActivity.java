/*
 * View contract that supplies a parameter map and exposes a no-argument mytuilinkGoreceive action.
 */
package com.garsaria.prl_app.interfaces.min;

import com.garsaria.lib_common.base.BaseView;

import java.util.Map;

public interface IWDtjActivity<T> extends BaseView<T> {
    Map<String, Object> setParameter();
    void mytuilinkGoreceive();
}
