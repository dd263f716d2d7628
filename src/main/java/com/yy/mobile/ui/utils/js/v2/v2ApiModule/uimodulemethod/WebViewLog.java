/*
 * Writes the raw parameter to the native info log synchronously. It then, on a background task,
 * checks that the parameter parses as a JSON object and reports the outcome to the callback. The
 * return value is serialized before that task runs, so it does not reflect the JSON check.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import org.json.JSONObject;

public class WebViewLog {
    private static final String TAG = "WebViewLog";
    private static final String description = "打印日志到原生log";

    @JsMethod(module = "ui", methodName = "webViewLog", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String param,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        // This ResultData is shared with the background task, which may set code -1 only after
        // invoke has already returned.
        final ResultData resultData = new ResultData();

        MLog.info(TAG, "webViewLog  = " + param);

        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // only checks that the parameter is valid JSON
                    new JSONObject(param);
                } catch (Exception e) {
                    resultData.code = -1;
                    resultData.msg = "invalid json string";
                    MLog.error(TAG, "invalid json string");
                }

                String result = JsonParser.toJson(resultData);

                if (callback != null) {
                    // JSONObject.quote escapes the JSON and wraps it in double quotes, unlike the
                    // single quotes used by the other methods. For example, {"a":1} becomes
                    // "{\"a\":1}".
                    String domAPiResult = JSONObject.quote(result);
                    callback.invokeCallback(domAPiResult);
                }
            }
        });

        // Because validation runs asynchronously, an invalid JSON parameter still returns the
        // unmodified result here; the -1 code reaches only the callback.
        return JsonParser.toJson(resultData);
    }
}
