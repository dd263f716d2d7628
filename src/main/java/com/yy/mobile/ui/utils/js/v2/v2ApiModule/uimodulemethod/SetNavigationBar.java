/*
 * Hands the page's navigation bar JSON and the JS callback to the current page's JS-support web
 * API on the UI thread. The default ResultData returned here is built before that work runs, so it
 * never reports whether the bar changed. Any real answer comes from the web API, which gets the
 * callback.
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

public class SetNavigationBar {
    private static final String description = "设置导航栏";

    private static final String TAG = "SetNavigationBar";

    @JsMethod(module = "ui", methodName = "setNavigationBar", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String jsonParam,
                         @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {

        // Logs the whole JSON argument at info level.
        MLog.info(TAG, "invoke jsonParam = " + jsonParam);

        ResultData resultData = new ResultData();

        JsMethodUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Availability is checked inside the Runnable, when it actually runs, so a page
                // whose web API is gone by then is skipped silently.
                if (JsMethodUtil.isJsSupportWebApiAvaliabel(uiJsParam)) {
                    JsMethodUtil.getJsSupportWebApi(uiJsParam).setNavigationBar(jsonParam, callback);
                }
            }
        });

        return JsonParser.toJson(resultData);
    }
}
