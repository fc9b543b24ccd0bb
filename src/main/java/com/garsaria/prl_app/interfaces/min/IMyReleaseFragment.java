/*
 * View contract that supplies two separate parameter maps and receives a ContinuePay result
 * through continuePay.
 */
package com.garsaria.prl_app.interfaces.min;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.release.ContinuePay;

import java.util.Map;

public interface IMyReleaseFragment<T> extends BaseView<T> {
    Map<String,Object> setGeneralPublishParameter();
    Map<String,Object> setParameter();
    void continuePay(ContinuePay info);
}
