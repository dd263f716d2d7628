/*
 * Shows a native toast for ui.toast, with the message and duration read from the page's JSON, then
 * reports the outcome. The toast itself is posted to the main thread, so the result reflects only
 * parsing and validation, not whether the toast appeared. The same ResultData JSON is sent
 * single-quoted to the callback and returned unquoted.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.SafeDispatchHandlerUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * 显示文字提示
 */
public class JsToast {

    private static final String description = "显示一个文字提示，ios在底部显示";
    private static final String TAG = "JsToast";
    private static final long LENGTH_LONG = 3500;
    private static final long LENGTH_SHORT = 3000;

    @JsMethod(module = "ui", methodName = "toast", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        final Context context = BasicConfig.getInstance().getAppContext();
        try {
            // Malformed JSON throws here; the exception is caught below, which sets code -1 and
            // shows no toast.
            JSONObject jsonObj = new JSONObject(jsonParam);
            final String msg = jsonObj.optString("msg", "");
            // A duration of 1, or no duration field, picks LENGTH_LONG (3500); any other value,
            // such as 0 or 2, picks LENGTH_SHORT (3000).
            final long intervals = jsonObj.optInt("duration", 1) == 1 ? LENGTH_LONG : LENGTH_SHORT;
            // An empty or absent msg marks the result -1 with "invalid msg" but does not stop the
            // method; the next check simply skips the toast.
            if (TextUtils.isEmpty(msg)) {
                resultData.code = -1;
                resultData.msg = "invalid msg";
            }
            if (context != null && !TextUtils.isEmpty(msg)) {
                MLog.info(TAG, "js call show toast : " + msg);
                // The toast is shown on the main thread; msg, context and intervals are final so
                // the runnable can capture them.
                SafeDispatchHandlerUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        SingleToastUtil.showToast(context, msg, intervals);
                    }
                });
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
            resultData.code = -1;
        }
        String jsonString = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + jsonString + "'");
        }
        return jsonString;
    }
}
