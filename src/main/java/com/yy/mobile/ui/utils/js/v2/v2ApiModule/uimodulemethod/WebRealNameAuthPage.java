package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * JS bridge method "ui.showRealNameAuthPage": opens the real-name authentication route with
 * ARouter.
 */
public class WebRealNameAuthPage {
    private static final String TAG = "WebRealNameAuthPage";
    private static final String description = "显示实名认证页面";
    /**
     * Opens the real-name authentication page.
     *
     * @param callback     JS passed as a parameter callback function, function invokeCallback call method can invoke invoke
     *                     JS function.
     * @param contextHolder context used to start the page
     * @return result as JSON
     */
    @JsMethod(module = "ui", methodName = "showRealNameAuthPage", description = description)
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                         @Param(type = ParamType.CONTEXT) Context contextHolder) {
        MLog.info(TAG, "UiModule: called showRealNameAuthPage");
        ResultData resultData = new ResultData();
        ARouter.getInstance().build("/RealNameAuth/Home").navigation(contextHolder);
        // Success is reported unconditionally; navigation is not checked for failure.
        resultData.msg = "succeed";
        // The callback gets the JSON in single quotes; the return value is unquoted.
        String result = "'" + JsonParser.toJson(resultData) + "'";

        if (callback != null) {
            callback.invokeCallback(result);
        }
        return JsonParser.toJson(resultData);
    }
}
