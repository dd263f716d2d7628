/*
 * Puts the two YoungMode activity routes into the caller's path map. getKeys lists the same keys
 * in the same order, so the two methods have to change together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.youngmode.YMPwdProcessActivity;
import com.yy.mobile.ui.youngmode.YoungModeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$YoungMode$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the stored path is lower-cased. The inline map names the
    // route's one extra, "from", with the integer code 8.
    atlas.put("/YoungMode/Main", RouteMeta.build(RouteType.ACTIVITY, YoungModeActivity.class, "/youngmode/main", "youngmode", new HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648, "青少年模式页面"));
    atlas.put("/YoungMode/Pwd", RouteMeta.build(RouteType.ACTIVITY, YMPwdProcessActivity.class, "/youngmode/pwd", "youngmode", new HashMap<String, Integer>() {{put("fromWhich", 3); put("isModifyPwd", 0); }}, -1, -2147483648, "青少年模式密码处理页面"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/YoungMode/Main");
    list.add("/YoungMode/Pwd");
    return list;
  }
}
