/*
 * Hands the page's navigation bar appearance JSON and the JS callback to the current page's
 * JS-support web API on the UI thread. A non-null context is all that is required. The callback is
 * also answered at once with the quoted ResultData, before the UI work has run. The web API may
 * use the same callback again later.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetNavigationBarAppearance {
    private static final String description = "设置导航栏UI";

    private static final String TAG = "SetNavigationBarAppearance";

    @JsMethod(module = "ui", methodName = "setNavigationBarAppearance", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {

        MLog.info(TAG, "setNavigationBarAppearance");
        ResultData resultData = new ResultData();

        // Only null is rejected here; unlike the Activity-based handlers, any non-null context
        // lets the work be scheduled.
        if (context != null) {
            JsMethodUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                            JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationBarAppearance(jsParam, callback);
                        }
                    } catch (Throwable e) {
                        MLog.error(TAG, e);
                    }
                }
            });
        } else {
            MLog.error(TAG, "invalid context.");
            resultData.code = -1;
        }
        if (callback != null) {
            // The result goes to the callback wrapped in single quotes, as '<json>'. It holds code
            // -1 only when the context was null, and it does not reflect the outcome of the
            // scheduled work.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
