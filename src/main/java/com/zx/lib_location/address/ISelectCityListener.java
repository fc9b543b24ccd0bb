/*
 * Callback the city picker host implements: it supplies the ordinary and popular city lists and
 * the located city name, and receives the tapped city.
 */
package com.zx.lib_location.address;

import java.util.ArrayList;
import java.util.List;

public interface ISelectCityListener {

    /**
     * 获取数据
     */
    ArrayList<City> getData();

    /**
     * 获取定位信息
     */
    String getLocation();

    /**
     * 点击选中
     */
    void getSelectCityCallback(City city);

    /**
     * 热门城市数据
     */
    List<City> setPopularData();

}
