/*
 * Registers two provider routes in the arouter group, one for path replacement and one for JSON
 * serialization, and exposes their keys through getKeys. Both entries are given a null parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.router.service.PathReplaceServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$arouter$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/arouter/service/pathReplace" is stored with the path
    // "/arouter/service/pathreplace", so only the key keeps the capital R.
    atlas.put("/arouter/service/pathReplace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/arouter/service/pathreplace", "arouter", null, -1, -2147483648, "路径处理"));
    atlas.put("/arouter/service/serialization", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/arouter/service/serialization", "arouter", null, -1, -2147483648, "json解析"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/arouter/service/pathReplace");
    list.add("/arouter/service/serialization");
    return list;
  }
}
