package com.garsaria.prl_app.interfaces.haihaihui;

import com.garsaria.lib_common.base.BaseView;

import java.util.Map;

/**
 * 发现页的p层的接口
 * @param <T>
 */
public interface IHaiHaiHuiFragment<T> extends BaseView<T> {
    /**
     * 获取参数
     * @return
     */
    public Map<String,Object> setParameter();
}
