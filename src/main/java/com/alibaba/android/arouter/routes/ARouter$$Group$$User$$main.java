/*
 * Registers one activity route and one provider route in the user group into a caller-supplied
 * map, with getKeys reporting the same two keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.NewPersonPageService;
import com.yy.mobile.ui.profile.anchor.personalpage.NewPersonPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$User$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Ten parameter names each map to an integer code, and the seventh argument is 8 rather than
    // the Integer.MIN_VALUE used by the provider entry below.
    atlas.put("/User/PersonPage", RouteMeta.build(RouteType.ACTIVITY, NewPersonPageActivity.class, "/user/personpage", "user", new HashMap<String, Integer>() {{put("support_right_slide_back", 0); put("extra_person_source", 8); put("extra_anchor_uid", 4); put("likeAid", 4); put("isanchor", 0); put("extra_face_value_live_card_sid", 4); put("extra_tab_id", 3); put("extra_face_value_live_card_living", 3); put("isDummy", 0); put("extra_face_value_live_card_ssid", 4); }}, -1, 8,"个人资料页"));
    // A provider route with a null parameter map; put overwrites any value already stored under
    // "/User/View".
    atlas.put("/User/View", RouteMeta.build(RouteType.PROVIDER, NewPersonPageService.class, "/user/view", "user", null, -1, -2147483648,"个人页资料中转"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // A new raw list is built on each call; its two entries must track the keys that loadInto
    // puts.
    List list = new ArrayList<>();
    list.add("/User/PersonPage");
    list.add("/User/View");
    return list;
  }
}
