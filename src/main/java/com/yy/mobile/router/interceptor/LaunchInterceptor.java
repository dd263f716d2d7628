/*
 * ARouter interceptor at priority 1, named "launch", that logs every postcard, records a
 * launch-source statistic when the extras flag the route as coming from another app, and then
 * always passes the postcard on.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.lanch.LanchStatistic;

@Interceptor(priority = 1, name = "launch")
public class LaunchInterceptor implements IInterceptor {
    private static final String TAG = "ARouter";
    public static final String EXTRA_ROUTER_AFTER_LOGIN = "routerAfterLogin";
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        MLog.debug(TAG, "[LaunchInterceptor] postcard = " + postcard);

        // getBoolean yields false for a missing key, so only an explicit true records type 3 with
        // a zero second argument.
        if(postcard.getExtras().getBoolean("isFromOtherApp")) {
            LanchStatistic.setFromType(3, 0L);
        }

        // Called on every path, so this interceptor never blocks a route.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        MLog.info("TAG", "LaunchInterceptor init");
    }
}
