/** Stand-in for ARouter's IRouteGroup: a generated ARouter$$Group$$<group> class, the routes of one group by path. */
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
