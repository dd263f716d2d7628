/*
 * Adds a fragment route and an activity route for web content into the supplied map and returns
 * both keys from getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Web$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The fragment and the activity each declare a "url" parameter with the same code, 8.
    atlas.put("/Web/Features", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/web/features", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648,"web展示"));
    // Three named parameters; a HashMap keeps no insertion order, so the order they are listed in
    // here carries no meaning.
    atlas.put("/Web/View", RouteMeta.build(RouteType.ACTIVITY, JsSupportWebAcitivity.class, "/web/view", "web", new HashMap<String, Integer>() {{put("isSupportZoom", 8); put("fromPushYRead", 8); put("url", 8); }}, -1, -2147483648,"跳转web页"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // Holds the two keys in the order that loadInto writes them.
    List list = new ArrayList<>();
    list.add("/Web/Features");
    list.add("/Web/View");
    return list;
  }
}
