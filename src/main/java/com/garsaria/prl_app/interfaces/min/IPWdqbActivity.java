/*
 * View contract whose getSurplusAmountList receives a list of SurplusAmountList entries rather
 * than returning one.
 */
package com.garsaria.prl_app.interfaces.min;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.mine.SurplusAmountList;

import java.util.List;

public interface IPWdqbActivity<T> extends BaseView<T> {
    void getSurplusAmountList(List<SurplusAmountList> data);
}
