/*
 * Implements ui.showBackBtn, which asks the web container's JS-support API to show the navigation
 * bar's back button on the UI thread. The reply to the page is sent and returned at once, before
 * the queued runnable runs.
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

public class ShowBackBtn {
    private static final String TAG = "ShowBackBtn";
    private static final String description = "显示导航栏左侧的返回按钮，如果左侧有web设置的其他按钮，则会先移除这些按钮";

    @JsMethod(module = "ui", methodName = "showBackBtn",description = description)
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                                    @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // This verbose line is written only when the log level allows verbose output.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("shobal", "invoke showBackBtn");
        }
        final ResultData resultData = new ResultData();
        // Only an Activity can post work to its UI thread, so any other context or null leads to
        // code -1.
        final Activity ctx = context != null && context instanceof Activity ? (Activity) context : null;
        if (ctx != null) {
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Availability of the web API is checked when the runnable runs, not when it
                    // is queued. If the API is unavailable, only an error is logged, and the page
                    // has already been sent the default result.
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).showBackBtn();
                    } else {
                        MLog.error(TAG, "error for showBackBtn by other's Activity.");
                    }
                }
            });
        } else {
            MLog.error(TAG, "stop invoke popViewController,invalid context.");
            resultData.code = -1;
        }
        // The callback fires in both branches with the JSON wrapped in single quotes. It carries
        // code -1 only when there is no Activity.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }

}
