/*
 * Handles the deprecated "checkIsInstall" call of the "ui" module, whose JSON argument is an
 * object keyed by package names. Each key's value is rewritten to 1 when an entry of
 * packageInfoList has that package name and 0 otherwise, and the rewritten object is returned and
 * passed to the callback wrapped in single quotes. For example {"a.b":"x"} becomes {"a.b":1} when
 * a.b is listed. Every early exit instead answers a ResultData with code -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CheckIsInstall {

    private static final String TAG = "CheckIsInstall";

    private static final String description = "检查APP是否安装";

    @JsMethod(module = "ui", methodName = "checkIsInstall", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The verbose line is written only when the log level admits verbose output.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal checkIsInstall");
        }
        ResultData resultData = new ResultData();
        if (context != null) {
            MLog.error(TAG, "stop invoke checkIsInstall checkIsInstall,contextHolder is null.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        JSONObject pramObj = null;
        try {
            // Malformed JSON ends the call with code -1 and the parser's message in msg.
            pramObj = new JSONObject(param);
        } catch (JSONException e) {
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error(TAG, "checkIsInstall error=" + e);
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }

        String data;
        List<PackageInfo> packageInfoList = null;
        Iterator<String> it = pramObj.keys();
        // When there are no keys to walk or FP.empty reports the package list empty, the call ends
        // with code -1 before any key is rewritten.
        if (it == null || FP.empty(packageInfoList)) {
            resultData.code = -1;
            MLog.error(TAG, "packageInfoList or it is null");
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }

        while (it.hasNext()) {
            String packageName = it.next();
            try {
                // Writing 0 first gives every key a value even without a match; put only replaces
                // values of existing keys, so the key set being iterated gains no entries.
                pramObj.put(packageName, 0);
                if (packageInfoList != null) {
                    for (int i = 0; i < packageInfoList.size(); i++) {
                        // Matching is exact string equality on the package name, and the scan
                        // stops at the first match.
                        if (packageInfoList.get(i).packageName.equals(packageName)) {
                            pramObj.put(packageName, 1);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                // A put failure abandons the partly rewritten object and answers code -1 with the
                // message.
                resultData.code = -1;
                resultData.msg = e == null ? "null" : e.getMessage();
                MLog.error(TAG, "checkIsInstall error=" + e);
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }
        }

        data = pramObj == null ? "{}" : pramObj.toString();
        if (callback != null) {
            callback.invokeCallback("'" + data + "'");
        }
        return data;
    }
}
