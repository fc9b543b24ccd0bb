/** Stand-in for ARouter's IProviderGroup: a generated ARouter$$Providers$$<module> class, services by interface name. */
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
