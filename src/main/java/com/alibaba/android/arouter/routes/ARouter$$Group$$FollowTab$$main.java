package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.home.FollowMomentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single fragment route. Because "FollowTab" is its own group, it is separate from the "Follow"
 * group despite the shared prefix.
 */
public class ARouter$$Group$$FollowTab$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/FollowTab/Moment", RouteMeta.build(RouteType.FRAGMENT, FollowMomentFragment.class, "/followtab/moment", "followtab", null, -1, -2147483648,"发现tab动态页面"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // This must list the same key as loadInto.
    List list = new ArrayList<>();
    list.add("/FollowTab/Moment");
    return list;
  }
}
