/*
 * Registers one route, AggregationPage/Game, whose handler hands the incoming URI unchanged to
 * ARouter and navigates from the caller's activity. getList builds a new list and a new route
 * object on each call.
 */
package com.yy.mobile.ui.utils.rest;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;

import java.util.ArrayList;
import java.util.List;

public class AggregationPageApiList implements IRestApiList {

    private static final String AUTHORITY = "AggregationPage";
    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoGamePage());
        return list;
    }

    @RestRoute(authority = AUTHORITY, path = "Game")
    private IRestApiEx gotoGamePage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }
            @Override
            public String getPath() {
                return "Game";
            }

            @Override
            public void run() {
                // No parsing or thread switch happens here; ARouter resolves the same URI it was
                // given, so whatever is mapped to that link opens using the supplied activity.
                ARouter.getInstance()
                        .build(getParam().uri)
                        .navigation(getParam().context);
            }
        };
    }
}
