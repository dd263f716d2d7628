/*
 * Serves one LiveCenter route that opens a URL, carried in the path, in a JS-supported web view.
 * The handler reads the segment after Url, decodes it with Uri.decode and navigates from the
 * caller's activity on its UI thread. An empty segment is logged as an error and nothing opens.
 */
package com.yy.mobile.ui.utils.rest;

import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class LiveCenterApiList implements IRestApiList {
    private static final String AUTHORITY = "LiveCenter";

    private static final String TAG = "LiveCenterApiList";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(jumpNewWeb());
        return list;
    }

    /**
     * 跳转web页面
     * yymobile://LiveCenter/Url/{encodeurl}
     */
    @RestRoute(authority = AUTHORITY, path = "Url/*", eg = "yymobile://LiveCenter/Url/{url}", desc = "跳转web页面")
    private IRestApiEx jumpNewWeb() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "Url/*";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> segments = param.uri.getPathSegments();
                        // Encoding the target URL as a single path segment keeps its own slashes
                        // from splitting it, so index 1 holds the whole address.
                        String url = segments.get(1);
                        // FP.empty screens out an empty segment; only a non-empty value is decoded
                        // and opened.
                        if(!FP.empty(url)){
                            url = Uri.decode(url);
                            NavigationUtils.toJSSupportedWebView(param.context, url);
                        }else{
                            MLog.error(TAG, "tolmar, jumpNewWeb url is NULL");
                        }
                    }
                });
            }
        };
    }
}
