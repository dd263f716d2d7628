/*
 * Hands a UnicomWspx deep link to FreeDataMgr. The one route ignores the URI entirely and, on the
 * activity's UI thread, passes the activity to FreeDataMgr.INSTANCE.toFreeDataView.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.profile.wspx.FreeDataMgr;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;

import java.util.ArrayList;
import java.util.List;

//跳联通免流量H5页面
public class UnicomWspxApiList implements IRestApiList {
    private static final String AUTHORITY = "UnicomWspx";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoUnicomWspxPage());
        return list;
    }

    @RestRoute(authority = AUTHORITY, path = "WebView", desc = "跳联通免流量功能H5页面")
    public IRestApiEx gotoUnicomWspxPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
              return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "Webview";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity activity = param.context;
                // No path segments or query parameters are read; only the calling activity
                // matters. It must be non-null, because runOnUiThread is called on it directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FreeDataMgr.INSTANCE.toFreeDataView(activity);
                    }
                });
            }
        };
    }
}
