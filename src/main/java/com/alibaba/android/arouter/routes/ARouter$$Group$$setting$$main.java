/*
 * Registers the single activity route "/setting/safeCenter" for the account and security screen,
 * and lists it through getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.setting.SafeCenterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$setting$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is "/setting/safecenter", but the key keeps the capital C, so lookups in the
    // map must use the key's exact case.
    atlas.put("/setting/safeCenter", RouteMeta.build(RouteType.ACTIVITY, SafeCenterActivity.class, "/setting/safecenter", "setting", null, -1, -2147483648, "账号与安全"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/setting/safeCenter");
    return list;
  }
}
