package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.GotoNewSubPageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A provider route. Resolving "/Living/More" yields the service class, not an activity or
 * fragment.
 */
public class ARouter$$Group$$Living$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER type, with no declared params.
    atlas.put("/Living/More", RouteMeta.build(RouteType.PROVIDER, GotoNewSubPageService.class, "/living/more", "living", null, -1, -2147483648,"更多直播"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // This list must stay in step with the keys put in loadInto.
    List list = new ArrayList<>();
    list.add("/Living/More");
    return list;
  }
}
