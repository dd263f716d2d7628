package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single activity route in the "media" group. Its target class comes from the profile.takephoto
 * package.
 */
public class ARouter$$Group$$Media$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route declares no params, so null is passed for the params map.
    atlas.put("/Media/TakePhoto", RouteMeta.build(RouteType.ACTIVITY, PictureTakerActivity.class, "/media/takephoto", "media", null, -1, -2147483648,"拍照"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The key must be identical to the put in loadInto.
    List list = new ArrayList<>();
    list.add("/Media/TakePhoto");
    return list;
  }
}
