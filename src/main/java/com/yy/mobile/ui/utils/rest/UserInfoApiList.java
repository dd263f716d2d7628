/*
 * Routes UserInfo deep links to user screens: a live-room info card, a page chosen by an anchor
 * flag, and a person page. getList registers three NavRestApi instances. Each run takes the
 * INavParam from getParam and reads the uid, plus an anchor flag for two of the routes, from fixed
 * positions in the path segments using StringUtils helpers. Two routes post their work to the UI
 * thread, while gotoUserInfoPage navigates directly in run. A uid of 0 never opens a page for that
 * uid.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.login.ILoginPromptCore;
import com.yy.mobile.ui.anchorInfoCard.uicore.IAnchorInfoCardCore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心api
 */
public class UserInfoApiList extends EmptyEventCompat implements IRestApiList {
    private static final String AUTHORITY = "UserInfo";
    private static final String TAG = "UserInfoApiList";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoUserInfo());
        list.add(gotoUserInfoPage());
        list.add(gotoUserInfoCard());
        return list;
    }

    @RestRoute(authority = AUTHORITY, path = "Live/UserInfoCard/*/*/*", eg = "yymobile://UserInfo/Live/UserInfoCard/{uid}/{isAnchor}/{anchorName}", desc = "跳转用户个人资料卡, isAnchor(1主播，0非主播)")
    public IRestApiEx gotoUserInfoCard() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "Live/UserInfoCard/*/*/*";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                Uri uri = param.uri;
                String uidStr = uri.getPathSegments().get(2);
                final long uid = StringUtils.safeParseLong(uidStr);
                String isAnchorStr = uri.getPathSegments().get(3);
                final int isAnchor = StringUtils.safeParseInt(isAnchorStr);
                MLog.info(AUTHORITY, "user info " + uid + "," + isAnchor);

                // A null context is logged and the route stops, since the card is posted through
                // that activity.
                if (context == null) {
                    MLog.error(AUTHORITY, " context is null");
                    return;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a FragmentActivity has the support fragment manager the card is
                        // shown in. Any other activity type silently shows nothing.
                        if (context != null && (context instanceof FragmentActivity)) {
                            FragmentActivity act = (FragmentActivity) context;
                            if (uid != 0) {
                                // Only a flag of exactly 1 shows the anchor card; 0 or any other
                                // value shows the personal card. Both calls receive the same false
                                // argument.
                                if (isAnchor == 1) {
                                    ICoreManagerBase.getCore(IAnchorInfoCardCore.class).showAnchorInfoCard(act.getSupportFragmentManager(), uid, false);
                                } else {
                                    ICoreManagerBase.getCore(IAnchorInfoCardCore.class).showPersonalInfoCard(act.getSupportFragmentManager(), uid, false);
                                }
                            } else {
                                MLog.info(AUTHORITY, "your uid is 0");
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * The segments are ["UserInfoPage", uid, isAnchor]. A flag of 1 opens the person page, and any
     * other value opens the user-info page.
     */
    @RestRoute(authority = UserInfoApiList.AUTHORITY, path = "UserInfoPage/*/*", eg = "yymobile://UserInfo/UserInfoPage/{uid}/{isAnchor}", desc = "跳转用户信息页, isAnchor(1主播，0非主播)")
    public IRestApiEx gotoUserInfo() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "UserInfoPage/*/*";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                Uri uri = param.uri;
                String uidStr = uri.getPathSegments().get(1);
                final long uid = StringUtils.safeParseLong(uidStr);
                String isAnchorStr = uri.getPathSegments().get(2);
                final int isAnchor = StringUtils.safeParseInt(isAnchorStr);
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With uid 0, a logged-in user goes to the "/Me/Home" main tab and a
                        // logged-out user gets the login dialog.
                        if (uid == 0) {
                            if (LoginUtil.isLogined()) {
                                NavigationUtils.toMainTab(context, "/Me/Home");
                            } else {
                                ICoreManagerBase.getCore(ILoginPromptCore.class)
                                        .showLoginDialog(context);
                            }
                        } else {
                            if (isAnchor == 1) {
                                NavigationUtils.toPersonPage(context, uid);
                            } else {
                                NavigationUtils.toUserInfo(context, uid);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * The segments are ["UserInfoPage", uid]. This route does not use runOnUiThread, so it
     * navigates on whatever thread calls run.
     */
    @RestRoute(authority = AUTHORITY, path = "UserInfoPage/*", eg = "yymobile://UserInfo/UserInfoPage/{uid}", desc = "跳转个人页面")
    public IRestApiEx gotoUserInfoPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "UserInfoPage/*";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                Uri uri = param.uri;
                String uidStr = uri.getPathSegments().get(1);
                final long uid = StringUtils.safeParseLong(uidStr);
                if (uid == 0) {
                    MLog.info(TAG, "gotoUserInfoPage uid is 0");
                    // A logged-in user with uid 0 only gets the log line; no navigation happens.
                    if (!LoginUtil.isLogined()) {
                        ICoreManagerBase.getCore(ILoginPromptCore.class).showLoginDialog(context);
                    }
                } else {
                    NavigationUtils.toPersonPage(context, uid);
                }
            }
        };
    }

}
