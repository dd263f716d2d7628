/*
 * Serves "ui.openSettings". From an Activity it starts the system location-source settings screen;
 * otherwise it marks the result with code 1 and a failure message. The same JSON goes to the
 * callback, in single quotes, and is returned unwrapped.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * 跳转系统设置
 *
 */
public class OpenSettings {

    private final static String description = "跳转系统设置";

    @JsMethod(module = "ui", methodName = "openSettings", description = description)
    public String invoke(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        Activity act = null;
        // Only an Activity can start the screen, so null and any other Context take the failure
        // branch.
        if (context != null && context instanceof Activity) {
            act = (Activity) context;
        }

        if (act != null) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 0 is used, and no result handling appears here.
            act.startActivityForResult(intent, 0);
        } else {
            // The failure branch sets code 1. Success leaves the ResultData fields at their
            // defaults.
            resultData.code = 1;
            resultData.msg = "open gps location setting page failed!";
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
