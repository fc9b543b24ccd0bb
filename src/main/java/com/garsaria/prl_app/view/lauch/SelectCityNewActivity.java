/*
 * Shows a SelectCityFragment from the location library over cities loaded for the view, and
 * reports the chosen city to a caller-supplied callback. startUI stores the callback in a static
 * field before launching, so it must be the way in. refreshUi fills mAllCities and then adds the
 * fragment, which gets this activity as its ISelectCityListener. Through it the fragment reaches
 * the loaded list, a fixed set of popular cities and the stored address. A selection comes back
 * through getSelectCityCallback and is resolved by name when it has no id. It then goes to the
 * callback, and the screen closes.
 */
package com.garsaria.prl_app.view.lauch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivitySelectCityNewBinding;
import com.garsaria.prl_app.interfaces.home.ISelectCityActivity;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.presenter.home.PSelectCityActivity;
import com.zx.lib_location.address.City;
import com.zx.lib_location.address.ISelectCityListener;
import com.zx.lib_location.address.SelectCityFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectCityNewActivity extends DataBindActivity<ActivitySelectCityNewBinding> implements ISelectCityActivity<List<ProvincesWithCities>>, ISelectCityListener {
    /**
     * Static so startUI can set it before the activity exists; each launch replaces the previous
     * caller's callback.
     */
    private static ICallbackSekectCity mICallbackSekectCitys;
    private ArrayList<City> mAllCities = new ArrayList<>();
    private PSelectCityActivity pSelectCityActivity;

    public static void startUI(Activity activity, ICallbackSekectCity mICallbackSekectCitys) {
        SelectCityNewActivity.mICallbackSekectCitys = mICallbackSekectCitys;
        activity.startActivity(new Intent(activity, SelectCityNewActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_city_new;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("选择城市");
        mToolbarHelper.getToolbar().setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pSelectCityActivity = new PSelectCityActivity();
        pSelectCityActivity.attachView(this);
        pSelectCityActivity.getBannerAdvertByCityCode();
    }

    @Override
    public ArrayList<City> getData() {
        // Returns the live list, not a copy, so it holds whatever refreshUi has added so far.
        return mAllCities;
    }

    @Override
    public List<City> setPopularData() {
        // Each popular entry has only a name, with the other fields empty; back resolves such
        // entries to a loaded city by name.
        List<City> popularData = new ArrayList<City>();
        popularData.add(new City("", "北京", "", ""));
        popularData.add(new City("", "上海", "", ""));
        popularData.add(new City("", "广州", "", ""));
        popularData.add(new City("", "深圳", "", ""));

        popularData.add(new City("", "南京", "", ""));

        popularData.add(new City("", "天津", "", ""));
        popularData.add(new City("", "武汉", "", ""));
        popularData.add(new City("", "重庆", "", ""));
        return popularData;
    }

    @Override
    public String getLocation() {
        return AppData.INSTANCE.getAddress();
    }

    /**
     * @param city 得到的城市
     */
    @Override
    public void getSelectCityCallback(City city) {
        back(city);
    }

    private void back(City data) {
        // An entry without an id is swapped for the first loaded city whose name overlaps it; if
        // none matches, a toast shows and the screen stays open.
        if (TextUtils.isEmpty(data.getId())) {
            data = getCityPcctvid(data.getName());
        }
        if (data == null) {
            TooltipUtils.showToastL("此地区暂无开通");
            return;
        }
        mICallbackSekectCitys.getCity(data);
        finish();
    }

    public interface ICallbackSekectCity {
        void getCity(City city);
    }

    private City getCityPcctvid(String districtName) {
        for (City city : mAllCities) {
            // Containment works either way: "AB District" matches a stored "AB", and the first
            // match in refreshUi order wins.
            if (districtName.contains(city.getName()) || city.getName().contains(districtName)) {
                return city;
            }
        }
        return null;
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    @Override
    public void refreshUi(List<ProvincesWithCities> mProvincesWithCities) {
        for (int i = 0; i < mProvincesWithCities.size(); i++) {
            int citySize = mProvincesWithCities.get(i).getChildrens().size();
            for (int i1 = 0; i1 < citySize; i1++) {
                // Each child becomes a City from its own code and name plus its province's code
                // and name.
                City city = new City(mProvincesWithCities.get(i).getChildrens().get(i1).getDicCode(), mProvincesWithCities.get(i).getChildrens().get(i1).getDicValue(), mProvincesWithCities.get(i).getDicCode(), mProvincesWithCities.get(i).getDicValue());
                mAllCities.add(city);
            }
        }
        // Added only after mAllCities is filled, so getData already returns the loaded cities when
        // the fragment is created; commitAllowingStateLoss lets the commit go through even if the
        // response arrives after the activity's state was saved.
        getFragmentManager().beginTransaction().add(R.id.layout_select_city_contetn, SelectCityFragment.newInstance(this), SelectCityFragment.class.getName()).commitAllowingStateLoss();
    }
}
