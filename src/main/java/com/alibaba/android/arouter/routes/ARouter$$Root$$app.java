/*
 * Tells the router which class fills the route table for each group name, here "mine" and "ui".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group argument its class passes to RouteMeta.build.
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("ui", ARouter$$Group$$ui.class);
  }
}
