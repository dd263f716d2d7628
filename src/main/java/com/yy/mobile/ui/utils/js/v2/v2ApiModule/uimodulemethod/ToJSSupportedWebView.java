/*
 * Bridges a JS call to native navigation: it reads a "url" from the JSON parameter and, when the
 * cross-process context is an Activity, posts a navigation request to that Activity's UI thread.
 * The result code is set to -1 when no Activity is available or when parsing throws. The same
 * ResultData is reported twice: wrapped in single quotes to the JS callback, and as plain JSON in
 * the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

import org.json.JSONObject;

public class ToJSSupportedWebView {
    private static final String TAG = "ToJSSupportedWebView";
    private static final String description = "跳转WebView页面";

    @JsMethod(module = "ui", methodName = "toJSSupportedWebView", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Any non-Activity context, including null, becomes null here, which routes the call to
        // the -1 branch.
        final Activity ctx = contextHolder != null && contextHolder instanceof Activity ? (Activity) contextHolder : null;
        try {
            // A malformed or null parameter throws here and falls into the catch, so navigation is
            // skipped and the code becomes -1.
            final JSONObject jsonObj = new JSONObject(param);
            // optString yields an empty string rather than throwing when "url" is absent, so a
            // missing url still reaches navigation.
            final String url = jsonObj.optString("url");
            if (ctx != null) {
                // Navigation runs later on the UI thread, after this method has already returned.
                // The reported code therefore reflects only the parameter and context checks, not
                // whether navigation succeeded.
                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 跳转H5
                        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toJSSupportedWebView(ctx,url);
                    }
                });

            } else {
                MLog.error(TAG, "invalid context.");
                resultData.code = -1;
            }
        } catch (Throwable e) {
            MLog.error(TAG, "get url error:" + e.getMessage());
            resultData.code = -1;
            String result = JsonParser.toJson(resultData);
        }
        // The callback receives the JSON wrapped in single quotes, while the return value stays
        // unwrapped.
        String domAPiResult = "'" + JsonParser.toJson(resultData) + "'";
        if (callback != null) {
            callback.invokeCallback(domAPiResult);
        }
        return JsonParser.toJson(resultData);
    }
}
