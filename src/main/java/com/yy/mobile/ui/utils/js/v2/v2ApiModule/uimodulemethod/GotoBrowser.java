/*
 * Handles ui.gotoBrowser by passing the url field of the JSON argument, together with the calling
 * Activity, to NavigationUtilApi.toUrl. The outcome is reported as a ResultData, single-quoted for
 * the callback and returned as JSON.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用外部浏览器打开url
 * js调用请使用如下方法：
 * yyjs.ui.gotoBrowser(JSON.stringify({"url":"http://www.baidu.com/"})).then(function callback
 * (options) {console.info(options);}, function error(code, reason) {});
 * <p>
 * 参数说明:
 * url -- String类型 url地址
 */
public class GotoBrowser {
    @JsMethod(module = "ui", methodName = "gotoBrowser", description = "打开外部浏览器")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
            @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("shobal", "invoke gotoBrowser");
        }

        ResultData resultData = new ResultData();

        // Only an Activity context is accepted; anything else sets code -1 and skips parsing.
        if (context != null && context instanceof Activity) {

            JSONObject jsObj = null;
            try {
                jsObj = new JSONObject(jsonParam);

                // A missing url field yields an empty string, which is still handed to toUrl.
                String url = jsObj.optString("url", "");
                CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toUrl((Activity)context,url);
            } catch (JSONException e) {
                MLog.error("GotoBrowser", "gotoBrowser error:" + e.getMessage());
            }

        } else {
            MLog.error(TAG, "stop invoke popViewController,invalid context.");
            resultData.code = -1;
        }

        String resultStr = JsonParser.toJson(resultData);

        // The callback gets the JSON wrapped in single quotes, while the return value is the bare
        // JSON.
        if (iJSCallback != null) {
            iJSCallback.invokeCallback("'" + resultStr + "'");
        }

        return JsonParser.toJson(resultData);
    }

    private static final String TAG = "GotoBrowser";
    private static final String description = "打开外部浏览器";
}
