/*
 * Serves three AnchorGallery routes: an album opened from a JSON path segment, a single photo
 * chosen by user, album and photo ids, and a staggered picture grid chosen by user, album id and
 * album name. Each handler reads the activity and URI from its NavRestApi param, then does its
 * parsing and navigation inside runOnUiThread on that activity. Path wildcards map to
 * getPathSegments indices from 1 upward, because index 0 is the fixed route word after the
 * authority. A handler that finds an empty or zero value logs a warning and returns without
 * navigating.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * AnchorGallery URI
 */
public class AnchorGalleryApiList implements IRestApiList {
    private static final String AUTHORITY = "AnchorGallery";

    private static final String TAG = "AnchorGalleryApiList";

    @Override
    public List<IRestApiEx> getList() {
        // A new list and new route objects are built on every call, in the order of the three
        // route methods.
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoAnchorGallery());
        list.add(gotoAnchorGallery2());
        list.add(gotoGallery());
        return list;
    }

    /**
     * 去相册
     */
    @RestRoute(authority = AUTHORITY, path = "Album/*", eg = "yymobile://AnchorGallery/Album/{json}", desc = "跳转用户相册")
    private IRestApiEx gotoAnchorGallery() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "Album/*";
            }

            @Override
            public void run() {
                // Captured as finals so the Runnable can still use them after run has returned.
                final Activity act = getParam().context;
                final Uri uri = getParam().uri;

                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String decodeJsonStr = null;
                        try{
                            decodeJsonStr = uri.getLastPathSegment();
                            if (FP.empty(decodeJsonStr)) {
                                MLog.warn(TAG, "[goto].[gotoAnchorGallery].decodeJsonStr=null");
                                return;
                            }

                            // The values 2 and 103 are passed through as given; this route never
                            // varies them.
                            NavigationUtils.toGalleryNewDetailMsgCenterActivity(
                                    act,
                                    decodeJsonStr,
                                    2,
                                    103
                            );
                        }catch (Throwable e) {
                            MLog.error(TAG, "[gotoAnchorGallery].error="+ e);
                        }
                    }
                });
            }
        };
    }

    /**
     * 去相册单张查看
     */
    @RestRoute(authority = AUTHORITY, path = "PhotoDetail/*/*/*", eg = "yymobile://AnchorGallery/PhotoDetail/{uid}/{albumId}/{photoId}", desc = "跳转用户相册")
    private IRestApiEx gotoAnchorGallery2() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "PhotoDetail/*/*/*";
            }

            @Override
            public void run() {
                final Activity act = getParam().context;
                final Uri uri = getParam().uri;

                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> segments = uri.getPathSegments();
                        String anchorIdStr = segments.get(1);
                        String albumIdStr = segments.get(2);
                        String photoIdStr = segments.get(3);
                        long anchorId = StringUtils.safeParseLong(anchorIdStr);
                        long albumId = StringUtils.safeParseLong(albumIdStr);
                        long photoId = StringUtils.safeParseLong(photoIdStr);
                        // Only the user and photo ids are checked here; an album id of 0 still
                        // reaches the detail screen.
                        if (anchorId == 0 || photoId == 0) {
                            MLog.warn(TAG, "[riven][jumptoanchoralbum]error anchor id or album id or photoId is 0");
                            return;
                        }

                        // Fixed values 3 and 104 are passed as given, unlike the 2 and 103 of the
                        // album route.
                        NavigationUtils.toGalleryNewDetailActivity(
                                act,
                                anchorId,
                                albumId,
                                photoId,
                                3,
                                104
                        );
                    }
                });
            }
        };
    }

    /**
     * 进入相册页面-会员图片瀑布流
     */
    @RestRoute(authority = AUTHORITY, path = "Gallery/*/*/*", eg = "yymobile://AnchorGallery/Gallery/{uid}/{albumId}/{albumName}", desc = "跳转用户相册")
    private IRestApiEx gotoGallery() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "Gallery/*/*/*";
            }

            @Override
            public void run() {
                final Activity act = getParam().context;
                final Uri uri = getParam().uri;

                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> segments = uri.getPathSegments();
                        String anchorIdStr = segments.get(1);
                        String albumIdStr = segments.get(2);
                        String albumName = segments.get(3);
                        long anchorId = StringUtils.safeParseLong(anchorIdStr);
                        long albumId = StringUtils.safeParseLong(albumIdStr);
                        // Here the user id and album id must both be non-zero; the album name is
                        // not checked and is passed on as read.
                        if (anchorId == 0 || albumId == 0) {
                            MLog.warn(TAG, "[riven][jumptoanchoralbum]error anchor id or album id is 0");
                            return;
                        }

                        NavigationUtils.toStaggeredGridAcitivity(
                                act,
                                anchorId,
                                albumName,
                                albumId
                        );
                    }
                });
            }
        };
    }
}
