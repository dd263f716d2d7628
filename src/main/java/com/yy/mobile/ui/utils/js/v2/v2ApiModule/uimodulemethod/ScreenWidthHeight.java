/*
 * Answers "ui.screenWidthHeight" by measuring the hosting Activity's screen in pixels and
 * converting width and height to dp. Each value is truncated to an int and sent to the page
 * through the JS callback as a JSON object with the keys screenWidthDp and screenHeightDp. The
 * method's own return value is the default ResultData, serialized before any work is done. So it
 * never says whether the measurement succeeded; the real answer only arrives through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class ScreenWidthHeight {
    private static final String description = "【一件】获取屏幕宽高dp";
    private static final String TAG = "ScreenWidthHeight";

    @JsMethod(module = "ui", methodName = "screenWidthHeight", description = description)
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        ResultData resultData = new ResultData();
        // Serialized up front and returned on every path, whatever happens below.
        String errorMsg = JsonParser.toJson(resultData);
        UIDelegate uiDelegate = null;
        if (null != uiJsParam) {
            uiDelegate = uiJsParam.getMUiDelegate();
        }

        Activity activity = null;
        // Without an Activity nothing is measured and the callback is never called, so the page
        // receives only the default result.
        if (context != null && context instanceof Activity) {
            activity = (Activity)context;
        }
        if (activity != null) {
            try {
                // The cast drops the fraction, e.g. a converted width of 359.67 dp is reported as
                // 359.
                int widthDp = (int)ResolutionUtils.convertPixelsToDp(ResolutionUtils.getScreenWidth((Activity)context), (Activity)context);
                int heightDp = (int)ResolutionUtils.convertPixelsToDp(ResolutionUtils.getScreenHeight((Activity)context), (Activity)context);
                MLog.info(TAG, "screenWidthHeight widthDp:" + widthDp + " heightDp:" + heightDp);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("screenWidthDp", widthDp);
                jsonObject.put("screenHeightDp", heightDp);

                if (callback != null) {
                    MLog.info(TAG, "web get screenWidthHeight dp info:" + jsonObject);
                    // The object is sent as its JSON text, e.g.
                    // {"screenWidthDp":360,"screenHeightDp":640}.
                    callback.invokeCallback(jsonObject.toString());
                }
            } catch (Exception e) {
                // On failure the page gets the bare string "0" instead of the JSON object, so page
                // code has to check which of the two shapes arrived.
                callback.invokeCallback("0");
                MLog.error(TAG, "screenWidthHeight error:" + e.getMessage());
            }
        }

        return errorMsg;
    }
}
