/*
 * Gives a page the window size in pixels, the status bar height, the density and a landscape flag.
 * All values are read from ScreenUtil except the flag, which comes from the Activity's
 * configuration.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * 通过JS获取屏幕宽度信息
 */
public class GetScreenInfo {
    private static final String TAG = "GetScreenInfo";

    @JsMethod(module = "ui", methodName = "getScreenInfo", description = "获取屏幕信息")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        JSONObject jsonObject = new JSONObject();
        try {

            // A context that is not an Activity leaves isLand at 0 whatever the real orientation
            // is.
            Activity activity = (context != null && context instanceof Activity ? (Activity) context : null);
            int isLand = 0;
            int w = ScreenUtil.getInstance().getWindowWidthPixels();
            int h = ScreenUtil.getInstance().getWindowHeightPixels();

            if(activity != null && activity.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE){
                isLand = 1;
            }

            // w is always the shorter side, h the longer
            if(w > h) {
                // An XOR swap exchanges the two ints without a temporary. For w=1920 and h=1080, w
                // becomes 1920^1080, h becomes that ^1080 = 1920, and w becomes that ^1920 = 1080.
                w = w ^ h;
                h = w ^ h;
                w = w ^ h;
            }
                jsonObject.put("w", w);
                jsonObject.put("h", h);
                jsonObject.put("statusBarHeight", ScreenUtil.getInstance().getStatusBarHeight());
                jsonObject.put("isLand",isLand);
                jsonObject.put("density", ScreenUtil.getInstance().getDensity());


            if (null != jsCallback) {
                // The callback gets the JSON quoted as a string literal, while the return value
                // goes through JsonParser.toJson instead.
                jsCallback.invokeCallback(JSONObject.quote(jsonObject.toString()));
            }

        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return JsonParser.toJson(jsonObject.toString());
    }

    private static final String description = "获取屏幕信息";
}
