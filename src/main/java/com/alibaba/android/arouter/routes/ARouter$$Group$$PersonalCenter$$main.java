/*
 * Registers two settings activity routes into the given path-to-RouteMeta map and returns the
 * matching keys from getKeys; no state is kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.setting.PrivacyDetailSettingActivity;
import com.yy.mobile.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PersonalCenter$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys are case-sensitive strings, so only the mixed-case form such as
    // "/PersonalCenter/Setting" is stored as a key here, not the lowercase path argument.
    atlas.put("/PersonalCenter/PrivacyDetailSetting", RouteMeta.build(RouteType.ACTIVITY, PrivacyDetailSettingActivity.class, "/personalcenter/privacydetailsetting", "personalcenter", null, -1, -2147483648,"隐私设置权限详情"));
    atlas.put("/PersonalCenter/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personalcenter/setting", "personalcenter", null, -1, -2147483648,"个人中心设置"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // Returns a new list holding the two keys that loadInto puts into the map.
    List list = new ArrayList<>();
    list.add("/PersonalCenter/PrivacyDetailSetting");
    list.add("/PersonalCenter/Setting");
    return list;
  }
}
