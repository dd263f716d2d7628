/*
 * Applies page-supplied WebView settings through the UI delegate carried in the call parameters,
 * but only when that delegate is a UIDelegateExtend. The JSON text is parsed first and handed over
 * as a JSONObject, and the same serialized empty result is returned and passed to any callback
 * whether or not anything was applied.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.UIDelegateExtend;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SetWebViewSettings {
    private static final String TAG = "SetWebViewSettings";
    private static final String description = "设置WebView";

    @JsMethod(module = "ui", methodName = "setWebViewSettings", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String curJsMethodParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback){
        ResultData resultData = new ResultData();

        try {
            JSONObject dataInfo = new JSONObject(curJsMethodParam);

            // Any other delegate type, or a missing parameter object, silently skips the settings
            // but still reaches the callback below.
            if(uiJsParam!= null && uiJsParam.getMUiDelegate()!= null && uiJsParam.getMUiDelegate() instanceof  UIDelegateExtend){
                UIDelegateExtend uiDelegate = (UIDelegateExtend)uiJsParam.getMUiDelegate();

                uiDelegate.setWebViewSettings(dataInfo);
            }


        } catch (JSONException e) {
            // Malformed JSON is only logged, and control falls through so the page still gets its
            // result.
            MLog.error(TAG, "JsMethodManager.MEDTHOD_SETTEXTZOOM ");
        }

        String result = JsonParser.toJson(resultData);
        if(callback!=null){
            // The result is wrapped in single quotes before being passed, unlike the plain string
            // returned below.
            callback.invokeCallback("'"+result+"'");
        }
        return result;
    }
}
