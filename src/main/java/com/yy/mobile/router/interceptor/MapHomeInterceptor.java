package com.yy.mobile.router.interceptor;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;

/**
 * A home tab's page (a fragment route ending in "/Home", such as "/Nearby/Home") is shown in its
 * tab of the main activity, the path being the tab id, rather than in a page of its own. Runs
 * before FragmentConvertActivityInterceptor, which would otherwise host the fragment alone.
 */
@Interceptor(priority = 2, name = "首页Tab映射")
public class MapHomeInterceptor implements IInterceptor {
    private static final String TAG = "ARouter";
    /**
     * Matched only at the end of the path and with case as written: "/Nearby/Home" maps,
     * "/Home/Nearby" does not.
     */
    private static final String HOME_SUFFIX = "/Home";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // With no current activity the route goes on unchanged, even when the path matches.
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        if (postcard.getType() == RouteType.FRAGMENT && path != null && path.endsWith(HOME_SUFFIX)
                && activity != null) {
            MLog.info(TAG, "[MapHomeInterceptor] to main tab " + path);
            // Interrupted before the tab switch, so the fragment route itself never opens.
            callback.onInterrupt(new Exception("MapHomeInterceptor: " + path));
            NavigationUtils.toMainTab(activity, path);
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        MLog.info(TAG, "MapHomeInterceptor init");
    }
}
