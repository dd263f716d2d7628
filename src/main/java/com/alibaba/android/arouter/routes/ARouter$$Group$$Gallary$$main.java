package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.gallery.ImageListPreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The group name is spelled "Gallary" in the key, the path and the group string alike. Changing
 * one spelling alone splits the route from its group.
 */
public class ARouter$$Group$$Gallary$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Gallary/Preview", RouteMeta.build(RouteType.ACTIVITY, ImageListPreviewActivity.class, "/gallary/preview", "gallary", null, -1, -2147483648,"图片列表"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The key must be spelled exactly as it is in loadInto.
    List list = new ArrayList<>();
    list.add("/Gallary/Preview");
    return list;
  }
}
