/*
 * Registers ui.copyText, which puts the "text" field of the JSON parameter on the clipboard
 * through ClipboardUtil. It reports the outcome to the callback as a bare "1" on success or "0" on
 * any exception. The return value is always the JSON of a default ResultData, whatever the
 * outcome.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class CopyText {
    private static final String TAG = "CopyText";
    private static final String description = "设置内容到粘贴板上";


    @JsMethod(module = "ui", methodName = "copyText",
            description = description)
    public String invoke (@Param(type = ParamType.JSON_PARAM) final String param,
                          @Param(type = ParamType.CONTEXT) final Context context,
                          @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();

        try {
            JSONObject jsonObject = new JSONObject(param);
            // getString throws when "text" is absent, so {} leads to "0". {"text":"abc"} copies
            // abc and leads to "1".
            String text = jsonObject.getString("text");
            // A null context falls back to the application context, so copying does not depend on
            // the caller passing one.
            ClipboardUtil.setText(context == null ? BasicConfig.getInstance().getAppContext() : context, text);
            if (callback != null) {
                callback.invokeCallback("1");
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.invokeCallback("0");
            }
            MLog.error(TAG, "copyText error:" + e.getMessage());
        }
        return JsonParser.toJson(resultData);
    }
}
