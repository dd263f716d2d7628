/*
 * Turns the "closeActWindow" call of the "ui" module into an RxBus event carrying the raw
 * parameter, the callback and the hash code of the hosting web view object, for a subscriber to
 * close the matching window. The callback is answered with a fresh ResultData before the event is
 * posted, so the reply does not depend on whether any window is closed.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_closeActWindow_EventArgs;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 关闭openActWindow弹窗
 */
public class CloseActWindow {

    private static final String description = "关闭openActWindow弹窗";

    private static final String TAG = "CloseActWindow";

    @JsMethod(module = "ui", methodName = "closeActWindow", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "invoke closeActWindow");
        }

        // 0 stands in for the host when the UiJsParam, its holder or the referenced object is
        // missing.
        int webViewFragmentHashCode = 0;
        if (uiJsParam != null && uiJsParam.getMWebviewCommonMethodHolder() != null) {
            IWebviewCommonMethod iWebviewCommonMethod = uiJsParam.getMWebviewCommonMethodHolder().get();
            if (iWebviewCommonMethod != null) {
                // The hash code lets a receiver tell which web view issued the call.
                webViewFragmentHashCode = iWebviewCommonMethod.hashCode();
            }
        }

        IWebViewClient_closeActWindow_EventArgs args = new IWebViewClient_closeActWindow_EventArgs(param,
                callback, webViewFragmentHashCode);
        ResultData resultData = new ResultData();
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        // Posting comes after the callback reply, so the script has its answer before any
        // subscriber acts.
        RxBus.getDefault().post(args);
        return JsonParser.toJson(resultData);
    }
}
