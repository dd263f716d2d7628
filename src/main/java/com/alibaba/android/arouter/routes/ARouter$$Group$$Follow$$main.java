package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.home.FollowLiveNotLivingDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single activity route. The map key is capitalised, but the stored path
 * "/follow/notlivingdetail" is lower case.
 */
public class ARouter$$Group$$Follow$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Follow/NotLivingDetail", RouteMeta.build(RouteType.ACTIVITY, FollowLiveNotLivingDetailActivity.class, "/follow/notlivingdetail", "follow", null, -1, -2147483648,"暂未开播详细页"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The returned list must contain exactly the keys that loadInto puts.
    List list = new ArrayList<>();
    list.add("/Follow/NotLivingDetail");
    return list;
  }
}
