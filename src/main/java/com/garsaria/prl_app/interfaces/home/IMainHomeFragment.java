/*
 * Extends BaseView with two callbacks: one receives a list of NewHomeListData items, and the other
 * receives a single Favourite result.
 */
package com.garsaria.prl_app.interfaces.home;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.NewHomeListData;

import java.util.List;

public interface IMainHomeFragment<T> extends BaseView<T> {
    /**
     * 设置数据
     */
    public void getNewHomeList(List<NewHomeListData> list);

    /**
     * 个人收藏
     * @param data
     */
    public void personFavourite(Favourite data);
}
