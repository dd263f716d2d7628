package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.messagenotifycenter.official_activity_msg.OfficialActivityMsgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The group is named "Main". Its map key has capitals, but the path and group are lower case.
 */
public class ARouter$$Group$$Main$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A single activity route with no params. Its extras value is Integer.MIN_VALUE.
    atlas.put("/Main/YYActivityMsg", RouteMeta.build(RouteType.ACTIVITY, OfficialActivityMsgActivity.class, "/main/yyactivitymsg", "main", null, -1, -2147483648,"YY活动"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The list must hold the same key as loadInto.
    List list = new ArrayList<>();
    list.add("/Main/YYActivityMsg");
    return list;
  }
}
