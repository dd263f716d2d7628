/*
 * Registers two fragment routes into a caller-supplied path-to-RouteMeta map, and getKeys reports
 * the same two keys separately, so both methods must list identical paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.interact.InteractAppFragment;
import com.yy.mobile.ui.interact.InteractFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Discovery$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the path and group arguments are lowercase; the anonymous
    // HashMap, filled in its initializer, maps each parameter name to an integer code.
    atlas.put("/Discovery/Home", RouteMeta.build(RouteType.FRAGMENT, InteractFragment.class, "/discovery/home", "discovery", new HashMap<String, Integer>() {{put("tag_2", 8); }}, -1, -2147483648,"发现"));
    atlas.put("/Discovery/More", RouteMeta.build(RouteType.FRAGMENT, InteractAppFragment.class, "/discovery/more", "discovery", null, -1, -2147483648,"发现更多"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/Discovery/Home");
    list.add("/Discovery/More");
    return list;
  }
}
