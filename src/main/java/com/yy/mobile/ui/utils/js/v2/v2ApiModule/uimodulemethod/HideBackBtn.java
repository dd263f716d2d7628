/*
 * Handles ui.hideBackBtn by asking the JsSupportWebApi found through the UiJsParam to hide its
 * back button, on the Activity's UI thread. The result reflects only whether the context was an
 * Activity, with code -1 otherwise.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 隐藏导航栏左侧的返回按钮，如果左侧有web设置的其他按钮，则会先移除这些按钮
 * js调用请使用如下方法：
 * yyjs.ui.hideBackBtn().then(function callback(options) {console.info(options);}, function error(code, reason) {});
 */
public class HideBackBtn {

    @JsMethod(module = "ui", methodName = "hideBackBtn", description = "隐藏导航栏左侧的返回按钮，如果左侧有web设置的其他按钮，则会先移除这些按钮")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("shobal", "invoke hideBackBtn");
        }

        ResultData resultData = new ResultData();

        final Activity act = (context != null && context instanceof Activity) ? (Activity) context
                : null;
        if (null != act) {
            // Android runs the Runnable at once when already on the UI thread and otherwise posts
            // it, so the callback below may answer before the button is hidden.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When no web API is available for this param, the failure is only logged; the
                    // page is still answered with success.
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).hideBackBtn();
                    } else {
                        MLog.error(TAG, "error for hideBackBtn by other's Activity.");
                    }
                }
            });
        } else {
            MLog.error(TAG, "stop invoke popViewController,invalid context.");
            resultData.code = -1;
        }

        // The callback receives the JSON in single quotes; the return value is the same JSON
        // without them.
        if (iJSCallback != null) {
            iJSCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }

    private static final String TAG = "HideBackBtn";
    private static final String description = "隐藏导航栏左侧的返回按钮，如果左侧有web设置的其他按钮，则会先移除这些按钮";
}
