/*
 * Registers one activity route for the onepiece user info screen and returns its key from getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.onepiece.activity.OnepieceUserInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$onepiece$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put overwrites, so any entry already in the map under this key is replaced. The stored
    // path is the lower-cased form of the key.
    atlas.put("/onepiece/OnepieceUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OnepieceUserInfoActivity.class, "/onepiece/onepieceuserinfoactivity", "onepiece", null, -1, -2147483648, "一件用户信息"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/onepiece/OnepieceUserInfoActivity");
    return list;
  }
}
