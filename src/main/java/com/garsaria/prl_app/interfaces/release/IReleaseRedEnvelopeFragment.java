/*
 * View contract that receives child ProvincesWithCities entries together with an int index,
 * receives CalculateCost results, and supplies a string-keyed parameter map.
 */
package com.garsaria.prl_app.interfaces.release;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.modes.release.CalculateCost;

import java.util.List;
import java.util.Map;

public interface IReleaseRedEnvelopeFragment<Y> extends BaseView<Y> {
    void getChildrenPcctv(List<ProvincesWithCities> list, int index);
    void calculateCost(CalculateCost data);
    Map<String,Object> setParameter();
}
