/*
 * Opens the voice-room home screen for a VoiceRoom/Home deep link. The single route reads nothing
 * from the URI and only takes the activity from the navigation parameter.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;

import java.util.ArrayList;
import java.util.List;

//跳语音房主页
public class VoiceRoomApiList implements IRestApiList {
    private static final String AUTHORITY = "VoiceRoom";

    @Override
    public List<IRestApiEx> getList() {
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoVoiceRoomHome());
        return list;
    }

    @RestRoute(authority = AUTHORITY, path = "Home", desc = "跳转语音房主页")
    public IRestApiEx gotoVoiceRoomHome() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "Home";
            }

            @Override
            public void run() {
                INavParam param = getParam();
                final Activity context = param.context;
                // Navigation is posted to the activity's UI thread rather than done in run itself,
                // the same as the other routes in this package. The activity captured before
                // posting is the one passed to NavigationUtils.toVoiceRoom.
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NavigationUtils.toVoiceRoom(context);
                    }
                });
            }
        };
    }
}
