/*
 * Serves two Common routes: one opening the feedback screen, and one switching to a numbered main
 * tab that its own annotation marks as deprecated. Both read the activity and URI from their
 * NavRestApi param and do their navigation inside runOnUiThread on that activity. Unlike the route
 * methods in the other lists here, these factory methods are public.
 */
package com.yy.mobile.ui.utils.rest;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Common URI
 */
public class CommonApiList implements IRestApiList {
    private static final String AUTHORITY = "Common";
    private static final String TAG = "CommonApiList";
    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoFeedBack());
        list.add(gotoMainTab());
        return list;
    }

    /**
     * 去反馈
     */
    @RestRoute(authority = AUTHORITY, path = "FeedBack", desc = "跳转反馈页面")
    public IRestApiEx gotoFeedBack() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "FeedBack";
            }

            @Override
            public void run() {
                // The param is captured once as a final so the Runnable reads the same activity
                // and URI.
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The second argument is passed as null; this route carries no extra data
                        // for the feedback screen.
                        NavigationUtils.toFeedBack(param.context, null);
                        MLog.info(TAG,"qwp toFeedBack");
                    }
                });
            }
        };
    }

    /**
     * maintab
     * 已经废弃
     */
    @RestRoute(authority = AUTHORITY, path = "MainTab/*", eg = "yymobile://Common/MainTab/{index}", desc = "跳转首页tab，已经废弃")
    public IRestApiEx gotoMainTab() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "MainTab/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int index;
                        try {
                            index = Integer.parseInt(param.uri.getPathSegments().get(1));
                        } catch (NumberFormatException e) {
                            MLog.info(TAG, "toMainTab invalid index: " + e);
                            return;
                        }
                        NavigationUtils.toMainTab(param.context, index);
                    }
                });
            }
        };
    }
}
