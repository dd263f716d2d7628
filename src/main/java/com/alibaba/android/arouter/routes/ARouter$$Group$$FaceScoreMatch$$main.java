/*
 * Adds three activity routes to a shared path-to-RouteMeta map through loadInto and returns the
 * same three keys from getKeys, so adding or renaming a route means editing both methods in step.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.facevalue.FaceValueActivity;
import com.yy.mobile.ui.facevalue.favorite.FavoriteAnchorActivity;
import com.yy.mobile.ui.facevalue.video.FaceVideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$FaceScoreMatch$$main implements IRouteGroup {
  /**
   * Loads the items into the given map.
   * <p>
   *
   * @param atlas The map to fill.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Within this group, only this entry passes 1 as the seventh argument instead of
    // Integer.MIN_VALUE, and it carries no parameter map.
    atlas.put("/FaceScoreMatch/FavoriteAnchor", RouteMeta.build(RouteType.ACTIVITY, FavoriteAnchorActivity.class, "/facescorematch/favoriteanchor", "facescorematch", null, -1, 1,"颜值匹配喜欢主播页面"));
    // Four parameter names map to integer codes; put replaces any earlier value under the same
    // key, so loading twice keeps one entry per path.
    atlas.put("/FaceScoreMatch/Main", RouteMeta.build(RouteType.ACTIVITY, FaceValueActivity.class, "/facescorematch/main", "facescorematch", new HashMap<String, Integer>() {{put("pushId", 4); put("aids", 8); put("source", 8); put("beautyType", 3); }}, -1, -2147483648,"颜值匹配页面"));
    atlas.put("/FaceScoreMatch/video", RouteMeta.build(RouteType.ACTIVITY, FaceVideoActivity.class, "/facescorematch/video", "facescorematch", new HashMap<String, Integer>() {{put("fv_video_bundle", 9); }}, -1, -2147483648,"颜值匹配视频播放页"));
  }

  /**
   * Returns the paths registered by this group.
   */
  public List getKeys() {
    // A fresh list is built on each call, so a caller that changes it does not affect later calls
    // or the atlas.
    List list = new ArrayList<>();
    list.add("/FaceScoreMatch/FavoriteAnchor");
    list.add("/FaceScoreMatch/Main");
    list.add("/FaceScoreMatch/video");
    return list;
  }
}
