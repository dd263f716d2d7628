/*
 * Maps deep links under the PersonalCenter authority to profile, person-page and gallery screens.
 * getList builds one NavRestApi per route. Each route reports its authority and path pattern, and
 * its run takes the INavParam from getParam, pulls the uid and any extra values from the URI path
 * segments, then posts the navigation to the activity's UI thread. Three routes share one rule for
 * uid 0: a logged-in user goes to the "/Me/Home" main tab, and anyone else gets the login dialog.
 * The routes differ in how many path segments they read and which screen a non-zero uid opens.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.login.ILoginPromptCore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.im.request.IsMyFriendAction;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @dec 个人中心apilist
 */
public class PersonalCenterApiList implements IRestApiList {
    private static final String AUTHORITY = "PersonalCenter";
    private static final String TAG = "PersonalCenterApiList";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(toUserGallery());
        list.add(gotoPersonalCenter());
        list.add(gotoPersonalCenterAndOpenTab());
        list.add(tiebaGotoPersonalCenter());
        return list;
    }

    @RestRoute(authority = PersonalCenterApiList.AUTHORITY, path = "*", eg = "yymobile://PersonalCenter/{uid}", desc = "跳转个人中心")
    public IRestApiEx gotoPersonalCenter() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "*";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                Uri uri = param.uri;
                String uidStr = uri.getPathSegments().get(0);
                // Long.valueOf throws NumberFormatException on a non-numeric segment, so such a
                // link fails here before anything is posted to the UI thread.
                final long uid = Long.valueOf(uidStr);
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A uid of 0 never opens a person page. It leads to the user's own Me home
                        // tab when logged in, or to a login prompt otherwise.
                        if (uid == 0) {
                            if (LoginUtil.isLogined()) {
                                NavigationUtils.toMainTab(context, "/Me/Home");
                            } else {
                                ICoreManagerBase.getCore(ILoginPromptCore.class)
                                        .showLoginDialog(context);
                            }
                        } else {
                            NavigationUtils.toPersonPage(context, uid);
                        }
                    }
                });
            }
        };
    }


    @RestRoute(authority = PersonalCenterApiList.AUTHORITY, path = "*/*", eg = "yymobile://PersonalCenter/{uid}/{tabId}", desc = "跳转个人页tab")
    public IRestApiEx gotoPersonalCenterAndOpenTab() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "*/*";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                Uri uri = param.uri;
                String uidStr = uri.getPathSegments().get(0);
                // Both segments here go through StringUtils parsing helpers, unlike the
                // single-segment route, which uses Long.valueOf.
                final long uid = StringUtils.safeParseLong(uidStr);
                String tabIdStr = uri.getPathSegments().get(1);
                final int tabId = StringUtils.safeParseInt(tabIdStr);
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uid == 0) {
                            if (LoginUtil.isLogined()) {
                                NavigationUtils.toMainTab(context, "/Me/Home");
                            } else {
                                ICoreManagerBase.getCore(ILoginPromptCore.class)
                                        .showLoginDialog(context);
                            }
                        } else {
                            // tabId only matters for a non-zero uid; the uid 0 branch ignores it.
                            NavigationUtils.toPersonPage(context, uid, tabId);
                        }
                    }
                });
            }
        };
    }

    /**
     * Five segments, of which only the first two are read: the uid and an anchor flag. The
     * remaining three are matched by the pattern but never looked at.
     */
    @RestRoute(authority = PersonalCenterApiList.AUTHORITY, path = "*/*/*/*/*", eg = "yymobile://PersonalCenter/{uid}/{isAnchor}/*/*/*", desc = "贴吧跳转个人中心，已废弃")
    public IRestApiEx tiebaGotoPersonalCenter() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "*/*/*/*/*";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                Uri uri = param.uri;
                String uidStr = uri.getPathSegments().get(0);
                String isAnchor = uri.getPathSegments().get(1);
                final long uid = Long.valueOf(uidStr);
                // The guard avoids building the log string unless verbose logging is enabled.
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose("devlog", "tiebaGotoPersonalCenter uid=" + uid);
                }

                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uid == 0) {
                            if (LoginUtil.isLogined()) {
                                NavigationUtils.toMainTab(context, "/Me/Home");
                            } else {
                                ICoreManagerBase.getCore(ILoginPromptCore.class)
                                        .showLoginDialog(context);
                            }
                        } else {
                            // A missing or "0" flag treats the user as a non-anchor, whose
                            // destination depends on friendship. Any other value, such as "1",
                            // goes straight to the person page.
                            if (isAnchor == null || isAnchor.equals("0")) {
                                // Dispatches IsMyFriendAction to the store and waits for its
                                // Boolean. Friends are sent to toProfile and everyone else to
                                // toUserInfo. An error goes to RxUtils.errorConsumer with this
                                // class's tag instead, and no navigation happens.
                                YYStore.INSTANCE.dispatch(new IsMyFriendAction(uid))
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean isFriend) throws Exception {
                                                if (isFriend) {
                                                    NavigationUtils.toProfile(context, uid);
                                                } else {
                                                    NavigationUtils.toUserInfo(context, uid);
                                                }
                                            }
                                        }, RxUtils.errorConsumer(TAG));
                            } else {
                                NavigationUtils.toPersonPage(context, uid);
                            }

                        }
                    }
                });
            }
        };
    }

    @RestRoute(authority = AUTHORITY, path = "toUserGallery/*", eg = "yymobile://PersonalCenter/toUserGallery/{uid}", desc = "跳转个人相册")
    public IRestApiEx toUserGallery() {
        return new NavRestApi() {
            @Override
            public void run() {
                INavParam param = getParam();
                final Activity act = param.context;
                final Uri uri = param.uri;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> sidStr = uri.getPathSegments();
                        // Unlike the other routes, parsing happens inside the UI-thread runnable.
                        // A link that has only the "toUserGallery" segment does nothing.
                        if (sidStr != null && sidStr.size() > 1) {
                            long urderId = Long.valueOf(sidStr.get(1));
                            NavigationUtils.toUserGallery(act, urderId, true);
                        }
                    }
                });
            }

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "toUserGallery/*";
            }
        };

    }
}
