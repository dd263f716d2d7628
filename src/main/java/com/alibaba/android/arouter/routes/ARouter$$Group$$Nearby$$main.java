package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.social.nearby.NearByLiveFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single fragment route in the "nearby" group, with no params map.
 */
public class ARouter$$Group$$Nearby$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1; the extras value is Integer.MIN_VALUE.
    atlas.put("/Nearby/Home", RouteMeta.build(RouteType.FRAGMENT, NearByLiveFragment.class, "/nearby/home", "nearby", null, -1, -2147483648,"附近主播"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The key must match loadInto exactly, capitals included.
    List list = new ArrayList<>();
    list.add("/Nearby/Home");
    return list;
  }
}
