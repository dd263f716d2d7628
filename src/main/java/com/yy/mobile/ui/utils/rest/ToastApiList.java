/*
 * Shows a toast from a deep link under the toast authority. The single route reads a message and a
 * delay number from the first two URI path segments. On the UI thread it calls the app's Toast
 * with the application context, passing 1 as the duration argument when the delay is 4 or more and
 * 0 otherwise.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

//跳Toast
public class ToastApiList implements IRestApiList {
    private static final String AUTHORITY = "toast";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(toast());
        return list;
    }


    @RestRoute(authority = AUTHORITY, path = "*/*", eg = "yymobile://{msg}/{delay}", desc = "弹出toast")
    private IRestApiEx toast() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "*/*/*";
            }

            @Override
            public void run() {
                // The outer catch covers failures while reading the parameters or posting to the
                // activity. The inner one covers parsing and showing the toast on the UI thread.
                // Both only log the error.
                try {
                    INavParam param = getParam();
                    final List<String> params = param.uri.getPathSegments();
                    final Activity activity = getParam().context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (params.size() >= 2) {
                                try {
                                    int delay = StringUtils.safeParseInt(params.get(1));
                                    if (delay >= 4) {
                                        Toast.makeText(BasicConfig.getInstance().getAppContext(),
                                                params.get(0), 1).show();
                                    } else {
                                        Toast.makeText(BasicConfig.getInstance().getAppContext(),
                                                params.get(0), 0).show();

                                    }
                                } catch (Throwable e) {
                                    MLog.error("toast", "error=" + e);
                                }
                            }
                        }

                    });
                } catch (Throwable e) {
                    MLog.error("toast", "error=" + e);
                }
            }
        };
    }

}
