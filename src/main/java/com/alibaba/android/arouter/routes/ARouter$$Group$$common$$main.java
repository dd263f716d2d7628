/*
 * Registers a single activity route, "/common/PhotoDisplayActivity", in the common group and
 * returns its key from getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.common.PhotoDisplayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$common$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given. The stored path is the lower-cased
    // "/common/photodisplayactivity", while lookups by key use the mixed-case form.
    atlas.put("/common/PhotoDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoDisplayActivity.class, "/common/photodisplayactivity", "common", null, -1, -2147483648, "图片展示"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/common/PhotoDisplayActivity");
    return list;
  }
}
