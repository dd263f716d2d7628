/*
 * Handles ui.hideNobleRightButton by posting work to the main thread that hides the more button on
 * the hosting web page, when a JsSupportWebApi host is available. The result is sent without
 * waiting for that work, so it never reports whether the button was hidden.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 贵族web页隐藏导航栏右边的更多按钮
 */
public class OnHideNobleRightButton {

    private static final String description = "贵族web页隐藏导航栏右边的更多按钮";
    private static final String TAG = "OnHideNobleRightButton";

    @JsMethod(module = "ui", methodName = "hideNobleRightButton", description = description)
    public String invoke(@Param(type = ParamType.JS_PARAM) final UiJsParam jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("wangxiaoming", "invoke onHideNobleRightButton");
        }
        ResultData resultData = new ResultData();
        try {
            JsMethodUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Availability is checked inside the runnable, when it runs on the main
                    // thread. If no host is present by then, the call is skipped rather than going
                    // to the do-nothing fallback.
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(jsParam)) {
                        JsMethodUtil.getJsSupportWebApi(jsParam).hideNobleRightButtonMore();
                    }
                }
            });
        } catch (Exception e) {
            // The try covers only posting the runnable. Failures inside run happen later on the
            // main thread and are not caught here.
            MLog.error(TAG, "error jsSupportWebAcitivity is null", e);
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
