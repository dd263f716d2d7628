/*
 * Hands the page's title and background JSON and the JS callback to the current page's JS-support
 * web API, on the UI thread of the hosting Activity. Here the parameter named activity holds the
 * raw Context, and the local named context holds it after the cast to Activity. The callback is
 * answered at once with the quoted ResultData: code -1 when there is no Activity, the default
 * otherwise. The web API may use the same callback again later.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class SetTitleWithBackground {
    private static final String description = "设置导航栏左右按钮";

    private static final String TAG = "SetTitleWithBackground";

    @JsMethod(module = "ui", methodName = "setTitleWithBackground", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsParam, @Param(type = ParamType.CONTEXT) Context activity,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {

        UIDelegate uiDelegate = null;
        if (null != uiJsParam) {
            uiDelegate = uiJsParam.getMUiDelegate();
        }
        ResultData resultData = new ResultData();
        Activity context = null;
        // A context that is not an Activity is treated like a missing one: nothing is scheduled
        // and the result carries code -1.
        if (activity != null && activity instanceof Activity) {
            context = (Activity)activity;
        }
        if (context != null) {
            // Activity.runOnUiThread runs at once when already on the UI thread and posts
            // otherwise, so the callback below may fire before the title is set.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                            JsMethodUtil.getJsSupportWebApi(uiJsParam).setTitleWithBackground(jsParam, callback);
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
            // The reply is wrapped in single quotes, as '<json>', and it reflects only whether an
            // Activity was found, not whether the title was set.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }
}
