/*
 * Tells a page whether the app is in landscape by setting "isLandscape" to 1 or 0 from the
 * context's current configuration.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.res.Configuration;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * 通过JS获取应用是否横竖屏幕
 */
public class GetOrientation {
    private static final String TAG = "GetOrientation";

    @JsMethod(module = "ui", methodName = "getOrientation", description = "举报弹窗")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {

        JSONObject jsonObject = new JSONObject();
        try {
            if(context != null){
                int orientation = context.getResources().getConfiguration().orientation;
                // Only ORIENTATION_LANDSCAPE gives 1; portrait, an undefined orientation and a
                // null context all give 0.
                if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                    jsonObject.put("isLandscape",1);
                }else{
                    jsonObject.put("isLandscape",0);
                }
            }else{
                    jsonObject.put("isLandscape",0);
            }

            if (null != jsCallback) {
                // The callback gets the raw JSON in single quotes, whereas the return value is
                // first passed through JSONObject.quote and then JsonParser.toJson.
                jsCallback.invokeCallback("'" + jsonObject.toString() + "'");
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        return JsonParser.toJson(JSONObject.quote(jsonObject.toString()));
    }

    private static final String description = "举报弹窗";
}
