/*
 * Registers three activity routes for editing profile fields (text input, city choice and gender
 * choice) and lists their keys in insertion order through getKeys. Only the city route declares a
 * parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yy.mobile.ui.widget.SelectGenderActivity;
import com.yy.mobile.ui.widget.SelectProvinceCityActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$person$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/person/input/text", RouteMeta.build(RouteType.ACTIVITY, InputTextActivity.class, "/person/input/text", "person", null, -1, -2147483648, "填写描述/签名"));
    // The anonymous HashMap subclass fills itself in its initializer, giving "from" the integer
    // code 8. A new one is built on every loadInto call.
    atlas.put("/person/select/city", RouteMeta.build(RouteType.ACTIVITY, SelectProvinceCityActivity.class, "/person/select/city", "person", new HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648, "选择所在城市"));
    atlas.put("/person/select/gender", RouteMeta.build(RouteType.ACTIVITY, SelectGenderActivity.class, "/person/select/gender", "person", null, -1, -2147483648, "选择性别"));
  }

  /**
   * Returns a raw List, so callers get Object elements unless they cast.
   */
  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/person/input/text");
    list.add("/person/select/city");
    list.add("/person/select/gender");
    return list;
  }
}
