/*
 * Serves two routes under the Login authority. The Login route reads param.custom to choose
 * between a login dialog and the full login page. The Register route opens the phone-number page
 * through ARouter. Both routes do their navigation inside runOnUiThread on the param's activity,
 * and the dialog is shown only after checkActivityValid approves that activity.
 */
package com.yy.mobile.ui.utils.rest;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 登入与注册的ARouter
 * </p>
 */
public class LoginApiList implements IRestApiList {

    /**
     * The annotations and the getters read these same constants, so a route's registered authority
     * and path cannot drift apart.
     */
    private static final String AUTHORITY = "Login";
    private static final String LOGIN_PATH = "Login";
    private static final String REGISTER_PATH = "Register";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> apis = new ArrayList<>();
        // The route factories are private, so they are reached only through this list.
        apis.add(goLogin());
        apis.add(goRegister());
        return apis;
    }

    @RestRoute(authority = LoginApiList.AUTHORITY, path = LoginApiList.LOGIN_PATH, desc = "跳转登录页面")
    private IRestApiEx goLogin() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return LOGIN_PATH;
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                // The param is read on the calling thread; the decision it drives is made later on
                // the UI thread.
                final Object popLogin = param.custom; // true登录框， false 进入页面
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is chosen only for a Boolean true. Null, Boolean false or any
                        // other object type all fall through to the login page.
                        if (popLogin != null && popLogin instanceof Boolean && (boolean) popLogin) {
                            showLoginDialog(param.context);
                        } else {
                            NavigationUtils.toLogin(param.context, true, false);
                        }
                    }
                });
            }
        };
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean checkActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * If the activity fails the check, the call returns without showing anything and without
     * telling the caller.
     */
    public void showLoginDialog(Activity context) {
        if (checkActivityValid(context)) {
            CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog(context);
        }
    }

    @RestRoute(authority = LoginApiList.AUTHORITY, path = LoginApiList.REGISTER_PATH, desc = "跳转注册页面")
    private IRestApiEx goRegister() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return REGISTER_PATH;
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The register route ignores the uri and custom data and always opens the
                        // same ARouter path.
                        ARouter.getInstance().build("/Login/PhoneNum").navigation(param.context);
                    }
                });
            }
        };
    }
}
