package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.FragmentRouteService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The only route in this group is a provider (service), not a page. Its map key must stay equal to
 * the string that getKeys returns.
 */
public class ARouter$$Group$$Entrance$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER type; there is no params map, so null is passed. The priority is -1, and the extras
    // value is Integer.MIN_VALUE.
    atlas.put("/Entrance/Fragment", RouteMeta.build(RouteType.PROVIDER, FragmentRouteService.class, "/entrance/fragment", "entrance", null, -1, -2147483648,"路由跳转服务"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/Entrance/Fragment");
    return list;
  }
}
