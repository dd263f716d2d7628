/*
 * Implements the "ui" showNewLoginDialog JS call. It posts a show-new-login-dialog event on the
 * RxBus, leaving the display to that event's subscribers. It then immediately reports a default
 * ResultData, quoted to the callback and unquoted as the return value. The result only reflects
 * that the event was posted, not whether a dialog appeared or a login succeeded.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IBenchClient_showNewLoginDialog_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 *
 * 弹出登录弹窗。
 * */
public class ShowNewLoginDialog {
    private static final String description = "显示登录弹窗";

    @JsMethod(module = "ui", methodName = "showNewLoginDialog", description = description)
    public String invoke(
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback
    ) {

        ResultData resultData = new ResultData();
        RxBus.getDefault().post(new IBenchClient_showNewLoginDialog_EventArgs());
        if (jsCallback != null) {
            jsCallback.invokeCallback("\'" + JsonParser.toJson(resultData) + "\'");
        }
        return JsonParser.toJson(resultData);
    }


}
