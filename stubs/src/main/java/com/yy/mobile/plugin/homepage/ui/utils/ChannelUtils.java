// Stand-in for the app's SDK: opens the live room a home page item points at.
package com.yy.mobile.plugin.homepage.ui.utils;

import android.content.Context;

import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.live.livedata.HomeToLiveInfo;

public class ChannelUtils {
    public static void joinChannel(Context context, HomeToLiveInfo info) {
        if (context == null || info == null) {
            return;
        }
        JoinChannelIntent.instance(info.sid, info.ssid)
                .anchorUid(info.anchorUid)
                .templateId(info.tpl)
                .token(info.token)
                .src(info.from)
                .build()
                .joinChannel(context);
    }
}
