/*
 * Hands the page's right-button JSON and the JS callback to the current page's JS-support web API
 * on the UI thread. It requires the context to be an Activity, because it uses that Activity's
 * runOnUiThread. The return value is code -1 when no Activity is available and the default result
 * otherwise. The callback is never called here; only the web API can answer through it.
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

public class SetNavigationRightButton {
    private static final String description = "设置导航栏右侧按钮";

    private static final String TAG = "SetNavigationRightButton";

    @JsMethod(module = "ui", methodName = "setNavigationRightButton", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {

        MLog.verbose(TAG, "invoke setNavigationRightButton");
        ResultData resultData = new ResultData();

        Activity activity = null;
        // Stricter than SetNavigationBarAppearance: a non-null context that is not an Activity is
        // still rejected with code -1.
        if (context != null && context instanceof Activity) {
            activity = (Activity)context;
        }

        if (activity != null) {
            // Activity.runOnUiThread runs the action at once when already on the UI thread and
            // posts it otherwise, so the returned result may come before or after the button is
            // set.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                        // Exceptions from the web API are not caught inside this Runnable.
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationRightButton(jsParam, callback);
                    }
                }
            });
        } else {
            MLog.error(TAG, "invalid context.");
            resultData.code = -1;
        }

        return JsonParser.toJson(resultData);
    }
}
