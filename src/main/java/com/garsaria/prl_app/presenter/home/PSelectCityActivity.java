/*
 * Presenter for the city picker: it loads every province with its cities from the server, caches
 * the whole response as JSON in AppData, and passes the list to the attached view. The static
 * getCity reads that cache back to resolve a city name into a City that carries both city and
 * province codes. getCity does not need a presenter instance, but it only returns a result once a
 * load here has stored the cache.
 */
package com.garsaria.prl_app.presenter.home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.home.ISelectCityActivity;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.services.ServiceApi;
import com.zx.lib_location.address.City;

import java.util.List;

public class PSelectCityActivity implements BasePresenter<ISelectCityActivity<List<ProvincesWithCities>>> {

    private ISelectCityActivity<List<ProvincesWithCities>> view;

    /**
     * 绑定View
     */
    @Override
    public void attachView(ISelectCityActivity<List<ProvincesWithCities>> view) {
        this.view = view;
    }

    public void getBannerAdvertByCityCode() {
        // Delegates to getProvincesWithCities; it sends no request of its own.
        getProvincesWithCities();
    }

    /**
     * 字典项 - 加载所有省份及对应城市
     */
    public void getProvincesWithCities() {
        view.showLoading();
        RetrofitUtils.toSubscribe(
                RetrofitUtils.serviceApi(ServiceApi.class).getProvincesWithCities(),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<ProvincesWithCities>>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<List<ProvincesWithCities>> result) {
                        view.hideLoading();
                        if (result.isSuccess()) {
                            // The whole NetRequestResult is serialized, not only the list, which
                            // is why getCity parses back into that wrapper type before reading the
                            // success data.
                            AppData.INSTANCE.setProvincesWithCities(new Gson().toJson(result));
                            view.refreshUi(result.getResult().getSuccessData());
                        } else {
                            view.showToastMessage(result.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });
    }


    /**
     * Returns the first city whose name contains name or is contained in name, scanning provinces and
     * then cities in server order. It returns null when nothing matches. It depends on the cache
     * written by getProvincesWithCities.
     */
    public static City getCity(String name) {
        String jsonStr = AppData.INSTANCE.getProvincesWithCities();
        // Parsed with the full generic type, so the nested entries come back as ProvincesWithCities.
        NetRequestResult<List<ProvincesWithCities>> netRequestResult = new Gson().fromJson(jsonStr, new TypeToken<NetRequestResult<List<ProvincesWithCities>>>() {}.getType());
        // Unwraps the same result → success-data path that the cache was written from.
        List<ProvincesWithCities> provincesWithCities = netRequestResult.getResult().getSuccessData();
        for (int i = 0, il = provincesWithCities.size(); i < il; i++) {
            // A province with no children list counts as having zero cities and is skipped, rather
            // than throwing.
            int cityCount = provincesWithCities.get(i).getChildrens() == null ? 0 : provincesWithCities.get(i).getChildrens().size();
            for (int j = 0; j < cityCount; j++) {
                // The match works in both directions: a short query such as "Spring" matches a
                // stored "Springfield", and a longer query such as "Springfield City" also matches
                // it. Because the first hit is returned, the order of provinces and cities decides
                // which of several overlapping names wins.
                if (provincesWithCities.get(i).getChildrens().get(j).getDicValue().contains(name)
                        || (name.contains(provincesWithCities.get(i).getChildrens().get(j).getDicValue()))) {
                    return new City(provincesWithCities.get(i).getChildrens().get(j).getDicCode(),
                            provincesWithCities.get(i).getChildrens().get(j).getDicValue(),
                            provincesWithCities.get(i).getDicCode(),
                            provincesWithCities.get(i).getDicValue());
                }
            }
        }
        return null;
    }


    /**
     * 解绑View
     */
    @Override
    public void detachView() {
        this.view = null;
    }
}
