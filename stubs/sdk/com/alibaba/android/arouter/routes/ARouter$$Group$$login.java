/** Stand-in for the route group arouter-compiler generates for group "login": the app's @Route classes in it (LogInActivity). */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garsaria.prl_app.view.login.LogInActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LogInActivity.class, "/login/loginActivity", "login", null, -1, -2147483648));
  }
}
