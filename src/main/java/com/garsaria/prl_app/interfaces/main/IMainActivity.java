package com.garsaria.prl_app.interfaces.main;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.main.SuccessData;

import java.util.List;

/**
 * 主页的功能的p层的接口
 * @param <T>
 */
public interface IMainActivity<T> extends BaseView<T> {
    /**
     * 底部显示的菜单
     * @param data
     */
    public void getBottomMenus(List<SuccessData> data);
}
