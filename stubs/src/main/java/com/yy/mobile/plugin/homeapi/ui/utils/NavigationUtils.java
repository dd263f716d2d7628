// Stand-in for the app's SDK: navigation the home page plug-in offers, served by the NavigationUtilApi a plug-in
// registered with CoreApiManager.
package com.yy.mobile.plugin.homeapi.ui.utils;

import android.content.Context;

import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

import java.util.HashMap;

public class NavigationUtils {
    private static NavigationUtilApi api() {
        return CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
    }

    public static void toShortVideoDisplayActivity(Context context, long resId, String videoUrl, float dpi,
                                                   String snapshotUrl, HashMap<String, Object> extend) {
        NavigationUtilApi api = api();
        if (api != null) {
            api.toShortVideoDisplayActivity(context, resId, videoUrl, dpi, snapshotUrl, extend);
        }
    }

    public static void toMobileLiveReplayWithTitle(Context context, String replayId, long uid, String playUrl,
                                                   String imgUrl, String title, int path) {
        NavigationUtilApi api = api();
        if (api != null) {
            api.toMobileLiveReplayWithTitle(context, replayId, uid, playUrl, imgUrl, title, path);
        }
    }
}
