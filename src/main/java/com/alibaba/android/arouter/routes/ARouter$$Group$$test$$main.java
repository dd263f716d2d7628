/*
 * Registers two test routes, a fragment at "/test/live" and a provider at "/test/live/service",
 * and lists both keys through getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.TestLiveService;
import com.yy.mobile.ui.LiveTestFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$test$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This entry uses RouteType.FRAGMENT, unlike the activity entries elsewhere. TestLiveService
    // is also entered in the provider index under the same path.
    atlas.put("/test/live", RouteMeta.build(RouteType.FRAGMENT, LiveTestFragment.class, "/test/live", "test", null, -1, -2147483648, "直播测试"));
    atlas.put("/test/live/service", RouteMeta.build(RouteType.PROVIDER, TestLiveService.class, "/test/live/service", "test", null, -1, -2147483648, "测试服务类"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/test/live");
    list.add("/test/live/service");
    return list;
  }
}
