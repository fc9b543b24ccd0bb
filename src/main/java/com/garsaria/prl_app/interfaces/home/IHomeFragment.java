package com.garsaria.prl_app.interfaces.home;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.home.BannerAdvertByCity;
import com.garsaria.prl_app.modes.main.HomeModule;

import java.util.List;
import java.util.Map;

/**
 * 主页的p层的接口
 * @param <T>
 */
public interface IHomeFragment<T> extends BaseView<T> {
    /**
     * 设置参数
     * @return
     */
    public Map<String,Object> setDataInfo();

    /**
     * 根据城市code得出对应的banner
     * @param data
     */
    public void getBannerAdvertByCityCode(List<BannerAdvertByCity> data);


    /**
     * 获取城市code
     * @return
     */
    public String getCityCode();

    /**
     * 获取模块功能
     * @param data
     */
    public void getHomeModules(List<HomeModule> data);
}
