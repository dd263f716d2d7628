/*
 * Implements the "ui" showPicker JS call. It hands the raw JSON argument to the
 * DialogLinkManager's multi-picker dialog, and when the dialog reports onOk, it sends the picker's
 * result string to the JS callback. If no DialogLinkManager is available, nothing is shown and no
 * callback ever happens.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

public class ShowPicker {

    private static final String description = "打开选择器";

    @JsMethod(module = "ui",methodName = "showPicker",description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsonParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback

    ){

        DialogLinkManager dialogManager = JsMethodUtil.getDialogLinkManager(null);
        if (dialogManager != null) {
            dialogManager.showMultiPickerDialog(jsonParam, new DialogLinkManager.OnMultiPickerCallback() {
                @Override
                public void onOk(String result) {
                    // The result is passed in single quotes unchanged, so a quote inside it would
                    // end the JS literal early. A null jsCallback is skipped.
                    if (jsCallback != null) {
                        jsCallback.invokeCallback("\'" + result + "\'");
                    }
                }
            });
        }
        // The call returns the quoted JSON of an empty string before any choice is made, so the
        // page must wait for the callback to get the selection.
        return "\'" + JsonParser.toJson("") + "\'";
    }


}
