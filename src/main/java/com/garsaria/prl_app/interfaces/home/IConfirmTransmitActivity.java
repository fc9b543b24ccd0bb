/*
 * Extends BaseView with setDataInfo, which returns a String-keyed map of Object values.
 */
package com.garsaria.prl_app.interfaces.home;

import com.garsaria.lib_common.base.BaseView;

import java.util.Map;

public interface IConfirmTransmitActivity<T> extends BaseView<T> {
    /**
     * 设置参数
     * @return
     */
    public Map<String,Object> setDataInfo();
}
