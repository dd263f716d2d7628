/*
 * Shows the login dialog through the BaseFragmentApi obtained from CoreApiManager, using the
 * calling context only when it is an Activity. Any exception is only logged. Whatever happens, the
 * callback receives the quoted JSON of true and the call returns true, so the page cannot tell
 * whether a dialog appeared.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

/**
 * 显示登录框
 */
public class ShowLoginDialogWithText {
    private static final String TAG = "ShowLoginDialogWithText";
    private static final String description = "\u663e\u793a\u767b\u5f55\u5bf9\u8bdd\u6846";

    @JsMethod(module = "ui", methodName = "showLoginDialogWithText", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsonParam,
            @Param(type = ParamType.CONTEXT) final Context context,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback
    ) {
        try {
            Activity act = null;
            // A non-Activity context, such as an application context, leaves act null. In that
            // case no dialog is shown, but success is still reported.
            if (context != null && context instanceof Activity) {
                act = (Activity) context;
            }
            if (act != null) {
                // If getApi returns null, the resulting NullPointerException is caught below and
                // only logged.
                BaseFragmentApi baseFragmentApi = CoreApiManager.getInstance().getApi(BaseFragmentApi.class);
                baseFragmentApi.showLoginDialog(act);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        if(callback != null){
            // The callback payload is the JSON of true in single quotes. The return value carries
            // the same JSON without the quotes.
            callback.invokeCallback("'" + JsonParser.toJson(true) + "'");
        }
        return JsonParser.toJson(true);
    }

}
