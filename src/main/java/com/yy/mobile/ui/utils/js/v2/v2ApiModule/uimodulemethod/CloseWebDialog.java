/*
 * Registers ui.closeWebDialog, which passes the page's close request to the UIDelegate carried in
 * the JS parameter and then reports a default result. This method only relays the call; what
 * actually closes is decided by the delegate.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 关闭IM短信验证页面
 */

public class CloseWebDialog {
    private static final String description = "关闭IM短信验证页面";

    @JsMethod(module = "ui", methodName = "closeWebDialog",
            description = description)
    public String invoke(@Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info("uimodule","closeWebDialog");
        // jsParam is dereferenced without a check, so it must be non-null. A null delegate just
        // skips the close, and the callback still fires.
        UIDelegate delegate = jsParam.getMUiDelegate();
        if (delegate != null){
            delegate.delegateCloseWebDialog();
        }

        // The callback gets the JSON in single quotes, while the return value is unquoted.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }
}
