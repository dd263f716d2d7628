/*
 * Handles the script call ui.onModifyPasswordResult. It parses the JSON argument, and when its
 * "code" field reads "0" it logs success and asks JsMethodUtil to finish the activity tied to
 * uiJsParam. A parse failure or a missing "code" sets the result to code -1 with the exception
 * message. Either way the same ResultData JSON is sent to the callback, when one is given, and
 * also returned.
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

import org.json.JSONException;
import org.json.JSONObject;

public class OnModifyPasswordResult {

    private static final String description = "修改密码结果回调，客户端会退出当前页面到根页面去";

    @JsMethod(
            module = "ui", methodName = "onModifyPasswordResult",
            description = description
    )
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            String code = pramObj.getString("code");
            // The code is compared as a string, so {"code":0} and {"code":"0"} both finish the
            // page. {"code":1} leaves the page open but still reports the unchanged result.
            if (code.equals("0")) {
                MLog.info("UIModule", "onModifyPasswordResult success!");
                JsMethodUtil.finishActivity(uiJsParam);
            }
        } catch (JSONException e) {
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error("UIModule", "onModifyPasswordResult error=" + e);
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }

        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
