/*
 * Adds three fragment routes to a shared map in loadInto and returns their keys from getKeys, so
 * the two methods must agree on the key set.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.interact.ShenquWebFragment;
import com.yy.mobile.ui.interact.StarTabFragment;
import com.yy.mobile.ui.interact.YYNewsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$TinyVideo$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes without parameters pass null here, not an empty map.
    atlas.put("/TinyVideo/StarTab", RouteMeta.build(RouteType.FRAGMENT, StarTabFragment.class, "/tinyvideo/startab", "tinyvideo", null, -1, -2147483648,"明星tab"));
    // Only this route declares a parameter, one name mapped to an integer code; the double-brace
    // HashMap is an anonymous subclass built fresh on each loadInto call.
    atlas.put("/TinyVideo/WebPage", RouteMeta.build(RouteType.FRAGMENT, ShenquWebFragment.class, "/tinyvideo/webpage", "tinyvideo", new HashMap<String, Integer>() {{put("webpage", 8); }}, -1, -2147483648,"通用Web页面"));
    atlas.put("/TinyVideo/YYNews", RouteMeta.build(RouteType.FRAGMENT, YYNewsFragment.class, "/tinyvideo/yynews", "tinyvideo", null, -1, -2147483648,"歪阅"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // Order matches loadInto: StarTab, WebPage, YYNews.
    List list = new ArrayList<>();
    list.add("/TinyVideo/StarTab");
    list.add("/TinyVideo/WebPage");
    list.add("/TinyVideo/YYNews");
    return list;
  }
}
