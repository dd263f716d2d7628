package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;

/**
 * Routes whose extras carry the login flag (bit 1) open only for a logged-in user. Otherwise the
 * route is stopped and the login page opens instead, carrying the stopped route under
 * {@link LaunchInterceptor#EXTRA_ROUTER_AFTER_LOGIN} so it can be taken up after login.
 */
@Interceptor(priority = 5, name = "检查登录")
public class LoginCheckInterceptor implements IInterceptor {
    private static final String TAG = "ARouter";
    /**
     * Only this bit of the route's extra is tested; the other bits do not matter here.
     */
    private static final int FLAG_NEED_LOGIN = 1;
    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Routes without the flag pass at once, so the login state is read only for flagged
        // routes.
        if ((postcard.getExtra() & FLAG_NEED_LOGIN) == 0 || LoginUtil.isLogined()) {
            callback.onContinue(postcard);
            return;
        }
        // A route opened by URI is carried as its full URI, query included; one built by path
        // carries only the path.
        String target = postcard.getUri() != null ? postcard.getUri().toString() : postcard.getPath();
        MLog.info(TAG, "[LoginCheckInterceptor] login needed for " + target);
        // Interrupted first, so the stopped route never opens, whatever becomes of the login page.
        callback.onInterrupt(new Exception("LoginCheckInterceptor: not logged in"));
        // The current activity is preferred as the login page's context; the context from init is
        // the fallback.
        Context current = YYActivityManager.INSTANCE.getCurrentActivity();
        ARouter.getInstance().build("/Login/Main")
                .withString(LaunchInterceptor.EXTRA_ROUTER_AFTER_LOGIN, target)
                .navigation(current != null ? current : context);
    }

    @Override
    public void init(Context context) {
        // Kept for navigation when no activity is current.
        this.context = context;
        MLog.info(TAG, "LoginCheckInterceptor init");
    }
}
