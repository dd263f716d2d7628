/*
 * Registers two gallery activity routes, photo picking and upload preview, into the caller's path
 * map. getKeys builds a fresh list of the same two keys on every call, so callers can change the
 * returned list without touching later results.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.gallery.PhotoUploadPreviewActivity;
import com.yy.mobile.ui.widget.photopicker.PhotoPickActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$gallery$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries store a lower-cased path and pass null for parameters.
    atlas.put("/gallery/PhotoPickActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPickActivity.class, "/gallery/photopickactivity", "gallery", null, -1, -2147483648, "图片编辑"));
    atlas.put("/gallery/PhotoUploadPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoUploadPreviewActivity.class, "/gallery/photouploadpreviewactivity", "gallery", null, -1, -2147483648, "图片上传预览"));
  }

  public List getKeys() {
    List list = new ArrayList<>();
    list.add("/gallery/PhotoPickActivity");
    list.add("/gallery/PhotoUploadPreviewActivity");
    return list;
  }
}
