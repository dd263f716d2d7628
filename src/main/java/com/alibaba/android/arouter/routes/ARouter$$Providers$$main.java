/*
 * Fills the router's provider index with the implementing class and route metadata of each
 * service. The index is keyed by fully qualified service interface names, so a service is looked
 * up by its interface type rather than by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.yy.mobile.router.service.FragmentRouteService;
import com.yy.mobile.router.service.GotoNewSubPageService;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.router.service.NewPersonPageService;
import com.yy.mobile.router.service.PathReplaceServiceImpl;
import com.yy.mobile.router.service.PluginBridgeActionService;
import com.yy.mobile.router.service.TestLiveService;

import java.util.Map;

public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each entry records a path and the group taken from its first segment, for example
    // "/User/View" in group "User".
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService2", RouteMeta.build(RouteType.PROVIDER, NewPersonPageService.class, "/User/View", "User", null, -1, -2147483648, "个人页资料中转"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, PluginBridgeActionService.class, "/PluginBridge/Entry", "PluginBridge", null, -1, -2147483648, "插件路由中转"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, FragmentRouteService.class, "/Entrance/Fragment", "Entrance", null, -1, -2147483648, "路由跳转服务"));
    // TestLiveService is also a route in the test group, under the same path "/test/live/service".
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, TestLiveService.class, "/test/live/service", "test", null, -1, -2147483648, "测试服务类"));
    providers.put("com.alibaba.android.arouter.facade.service.BusinessService", RouteMeta.build(RouteType.PROVIDER, GotoNewSubPageService.class, "/Living/More", "Living", null, -1, -2147483648, "更多直播"));
    // Unlike the arouter group's entry, this one keeps the mixed-case path
    // "/arouter/service/pathReplace" rather than the lower-cased form.
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/arouter/service/pathReplace", "arouter", null, -1, -2147483648, "路径处理"));
    // The serialization entry names the same class and path as the arouter group's entry, so both
    // indexes resolve to one implementation.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/arouter/service/serialization", "arouter", null, -1, -2147483648, "json解析"));
  }
}
