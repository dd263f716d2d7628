/*
 * Handles ui.hideOnePieceHud by dismissing the currently shown dialog only if it is a NormalDialog
 * wrapping a PayingDialog. Any other dialog is left alone, as is the case where there is no
 * DialogLinkManager for the context.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.widget.dialog.PayingDialog;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * 【一件】隐藏loading
 * js调用请使用如下方法：
 * yyjs.ui.hideOnePieceHud().then(function callback(options) {console.info(options);}, function error(code, reason) {});
 */
public class HideOnePieceHud {
    @JsMethod(module = "ui", methodName = "hideOnePieceHud", description = "【一件】隐藏loading")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback iJSCallback) {
        DialogLinkManager dl = JsMethodUtil.getDialogLinkManager(context);
        if (null != dl) {
            // The showing check and both instanceof checks limit dismissal to that payment loading
            // dialog, and the cast is reached only after NormalDialog has been confirmed.
            if (dl.isDialogShowing()
                    && dl.mDialog instanceof DialogLinkManager.NormalDialog
                    && ((DialogLinkManager.NormalDialog) dl.mDialog).getBaseDialog() instanceof PayingDialog) {
                dl.dismissDialog();
            }
        }
        if (iJSCallback != null) {
            // true is reported whether or not anything was dismissed, and unlike most sibling
            // methods it is not wrapped in quotes.
            iJSCallback.invokeCallback(JsonParser.toJson(true));
        }
        return JsonParser.toJson(true);
    }

    private static final String description = "【一件】隐藏loading";
}
