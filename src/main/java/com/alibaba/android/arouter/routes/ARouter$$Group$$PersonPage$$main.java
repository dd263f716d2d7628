/*
 * Adds three fragment routes under the person-page group into a caller-owned map and lists their
 * keys via getKeys; both methods hold the same strings, so a path changed in one must be changed
 * in the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.profile.anchor.PersonPageBrightPointFragment;
import com.yy.mobile.ui.profile.view.ReplayFragment;
import com.yy.mobile.ui.profile.view.SmallVideoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PersonPage$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path argument is the key lowercased, and the group is the key's first segment
    // lowercased, e.g. "/PersonPage/Replay" gives "/personpage/replay" and "personpage".
    atlas.put("/PersonPage/BrightPoint", RouteMeta.build(RouteType.FRAGMENT, PersonPageBrightPointFragment.class, "/personpage/brightpoint", "personpage", null, -1, -2147483648,"亮点"));
    atlas.put("/PersonPage/Replay", RouteMeta.build(RouteType.FRAGMENT, ReplayFragment.class, "/personpage/replay", "personpage", null, -1, -2147483648,"回放"));
    atlas.put("/PersonPage/SmallVideo", RouteMeta.build(RouteType.FRAGMENT, SmallVideoFragment.class, "/personpage/smallvideo", "personpage", null, -1, -2147483648,"小视频"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // Keys are added in the same order that loadInto writes them.
    List list = new ArrayList<>();
    list.add("/PersonPage/BrightPoint");
    list.add("/PersonPage/Replay");
    list.add("/PersonPage/SmallVideo");
    return list;
  }
}
