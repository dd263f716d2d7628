/*
 * Registers two activity routes in the message-center group: loadInto adds them to the supplied
 * map without clearing it, and getKeys returns their keys in the same order.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.messagenotifycenter.MessageCenterActivity;
import com.yy.mobile.ui.messagenotifycenter.MessageDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$MessageCenter$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass a null parameter map, -1 and Integer.MIN_VALUE, and differ only in target
    // class, path and label.
    atlas.put("/MessageCenter/MessageDetailPage", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/messagecenter/messagedetailpage", "messagecenter", null, -1, -2147483648,"系统消息详情"));
    atlas.put("/MessageCenter/MessageMainPage", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/messagecenter/messagemainpage", "messagecenter", null, -1, -2147483648,"消息中心"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // The raw list holds exactly the keys that loadInto writes.
    List list = new ArrayList<>();
    list.add("/MessageCenter/MessageDetailPage");
    list.add("/MessageCenter/MessageMainPage");
    return list;
  }
}
