package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.PluginBridgeActionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single provider route, so resolving it yields the service class and not a page.
 */
public class ARouter$$Group$$PluginBridge$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER type with no params. Priority is -1 and the extras value is Integer.MIN_VALUE.
    atlas.put("/PluginBridge/Entry", RouteMeta.build(RouteType.PROVIDER, PluginBridgeActionService.class, "/pluginbridge/entry", "pluginbridge", null, -1, -2147483648,"插件路由中转"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The key must match the put in loadInto.
    List list = new ArrayList<>();
    list.add("/PluginBridge/Entry");
    return list;
  }
}
