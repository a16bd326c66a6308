/*
 * Adds the single /mine/history activity route to the table the router fills when the "mine" group
 * is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvalio.zhaobiao.activity.FootprintActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "mine" here matches this class's key in the root table and the first segment of the
    // path.
    atlas.put("/mine/history", RouteMeta.build(RouteType.ACTIVITY, FootprintActivity.class, "/mine/history", "mine", null, -1, -2147483648));
  }
}
