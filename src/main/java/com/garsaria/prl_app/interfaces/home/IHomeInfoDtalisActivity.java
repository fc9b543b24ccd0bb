package com.garsaria.prl_app.interfaces.home;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.home.Favourite;

import java.util.Map;

/**主页点击文章查看详请的p层接口
 * @param <T>
 */
public interface IHomeInfoDtalisActivity<T> extends BaseView<T> {
    /**
     * 设置参数
     * @return
     */
    public Map<String,Object> setDataInfo();

    /**
     * 收藏
     */
    public void personFavourite(Favourite data);
}
