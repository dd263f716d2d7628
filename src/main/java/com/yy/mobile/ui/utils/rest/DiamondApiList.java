/*
 * Serves one Hjb route that opens a blue-diamond order commission query in the HJB SDK. The
 * handler takes the app id and order id from the path and fills a QueryDailyCommReq with them. It
 * adds the current login's web token, passport and uid plus the app version, then submits the
 * request from the UI thread of the caller's activity.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.hjbsdk.api.HJBSdk;
import com.yy.hjbsdk.api.req.QueryDailyCommReq;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.VersionUtil;
import com.yymobile.core.CoreFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Hjb URI
 */
public class DiamondApiList implements IRestApiList {
    private static final String AUTHORITY = "Hjb";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotDiamonOrderDetail());
        return list;
    }

    /**
     * 蓝钻返佣订单
     */
    @RestRoute(authority = AUTHORITY, path = "BlueDiamondOrderDetail/*/*", eg = "yymobile://Hjb/BlueDiamondOrderDetail/{appId}/{orderId}", desc = "跳转蓝钻订单详情")
    private IRestApiEx gotDiamonOrderDetail() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "BlueDiamondOrderDetail/*/*";
            }

            @Override
            public void run() {
                final Activity act = getParam().context;
                final Uri uri = getParam().uri;

                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> segments = uri.getPathSegments();
                        String appId = segments.get(1);
                        String orderId = segments.get(2);

                        // Login fields are read when the link runs, so the request reflects
                        // whoever is logged in at that moment.
                        String ticket = LoginProtocol.Factory.get().getWebToken();
                        QueryDailyCommReq req = new QueryDailyCommReq();
                        req.setTicket(ticket);
                        req.setYyPassport(CoreFactory.getCore(ILoginCore.class).getPassport());
                        req.setYyUid(LoginUtil.getUid() +"");
                        req.setOrderId(orderId);
                        // Weixin withdrawal is always enabled for requests built by this route.
                        req.setOpenWeixinWithdraw(true);
                        req.setAppId(appId);
                        // The version name without its snapshot part is sent as the app version.
                        String version = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
                        req.setAppVersion(version);
                        HJBSdk.instance.queryDailyCommission(act, req, null);
                    }
                });
            }
        };
    }

}
