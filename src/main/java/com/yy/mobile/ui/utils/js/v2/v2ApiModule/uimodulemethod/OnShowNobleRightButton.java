/*
 * Handles ui.showNobleRightButton, which takes no JSON argument. Through
 * JsMethodUtil.runOnUiThread it makes the web API behind uiJsParam show its extra right-hand
 * navigation button, provided that API is available. The result sent to the callback and returned
 * does not reflect that UI step.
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

public class OnShowNobleRightButton {
    private static final String TAG = "OnShowNobleRightButton";
    private static final String description = "贵族web页显示导航栏右边的更多按钮";

    @JsMethod(
            module = "ui", methodName = "showNobleRightButton",
            description = description
    )
    public String invoke(@Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                              @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The verbose line is built and written only when verbose logging is enabled.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("jsdev", "invoke onShowNobleRightButton");
        }
        ResultData resultData = new ResultData();
        try {
            JsMethodUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When this check fails there is no web API to call, and the button request is
                    // skipped without any log.
                    if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                        JsMethodUtil.getJsSupportWebApi(uiJsParam).showNobleRightButtonMore();
                    }
                }
            });
        } catch (Exception e) {
            MLog.error(TAG, "error jsSupportWebAcitivity is null", e);
        }

        //2、call js callback with return json data
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
