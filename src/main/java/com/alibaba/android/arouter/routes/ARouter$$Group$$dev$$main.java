/*
 * Registers one activity route, "/dev/lab", for the environment settings screen, and lists that
 * key through getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.setting.EnvSettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$dev$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path coincide because the key is already lower case. Priority -1 and extra
    // Integer.MIN_VALUE are the same for every route here.
    atlas.put("/dev/lab", RouteMeta.build(RouteType.ACTIVITY, EnvSettingActivity.class, "/dev/lab", "dev", null, -1, -2147483648, "环境设置"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/dev/lab");
    return list;
  }
}
