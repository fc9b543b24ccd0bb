package com.garsaria.prl_app.interfaces.home;

import com.garsaria.lib_common.base.BaseView;

import java.util.Map;

/**
 * 投诉页的p层的接口
 * @param <T>
 */
public interface IComplainActivity<T> extends BaseView<T> {
    /**
     * 设置参数
     * @return
     */
    public Map<String,Object> setDataInfo();
}
