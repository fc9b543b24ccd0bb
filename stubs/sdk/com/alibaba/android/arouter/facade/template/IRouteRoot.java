/** Stand-in for ARouter's IRouteRoot: a generated ARouter$$Root$$<module> class, mapping each route group to its table. */
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
