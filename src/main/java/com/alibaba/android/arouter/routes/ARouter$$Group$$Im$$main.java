package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.report.ReportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single activity route in the "im" group. It registers no params map.
 */
public class ARouter$$Group$$Im$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1 and the extras value is Integer.MIN_VALUE, as with most routes here.
    atlas.put("/Im/Report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/im/report", "im", null, -1, -2147483648,"走im的举报流程"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The key must match the one that loadInto puts.
    List list = new ArrayList<>();
    list.add("/Im/Report");
    return list;
  }
}
