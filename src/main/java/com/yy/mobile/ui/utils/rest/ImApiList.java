/*
 * Serves one IM route that turns a shop-message link into an event. The uid from the path is
 * parsed, then an OnepieceChatTranslateEvnet carrying it and the caller's activity is posted on
 * the default RxBus from the UI thread. Whatever subscribes to that event decides which screen
 * opens.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.OnepieceChatTranslateEvnet;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * IM URI
 */
public class ImApiList implements IRestApiList {
    private static final String AUTHORITY = "IM";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoShopImMyMessage());
        return list;
    }

    /**
     * 生活-我的消息-一件购买-点击带有消息通知的商品
     */
    @RestRoute(authority = AUTHORITY, path = "ShopMessage/*", eg = "yymobile://IM/ShopMessage/{uid}", desc = "跳转一件购买聊天页面")
    private IRestApiEx gotoShopImMyMessage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "ShopMessage/*";
            }

            @Override
            public void run() {
                final Activity context = getParam().context;
                final Uri uri = getParam().uri;
                String uidStr = uri.getPathSegments().get(1);
                final long uid = Long.valueOf(uidStr);
                getParam().context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing navigates here directly; the activity travels inside the event
                        // for the subscriber to use.
                        RxBus.getDefault().post(new OnepieceChatTranslateEvnet(uid,context));
                    }
                });
            }
        };
    }
}
