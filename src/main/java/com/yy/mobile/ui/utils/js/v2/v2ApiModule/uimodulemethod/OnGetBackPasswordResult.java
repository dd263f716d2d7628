/*
 * Receives the page's password-recovery result. When its code field is "0", it announces success
 * on RxBus and finishes the hosting Activity. Any other code leaves everything as it is and
 * reports an unmodified ResultData; only a JSON failure changes the result.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onGetBackPwdSuccess_EventArgs;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码结果回调，客户端会退出当前页面到根页面去
 */
public class OnGetBackPasswordResult {

    private static final String description = "找回密码结果回调，客户端会退出当前页面到根页面去";

    @JsMethod(module = "ui", methodName = "onGetBackPasswordResult", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonPram = new JSONObject(jsonParam);

            // getString throws JSONException when code is absent, which leads to the -1 branch
            // below. A value such as "1", or any other text besides "0", is accepted but ignored.
            String code = jsonPram.getString("code");
            if (code.equals("0")) {
                MLog.info("UIModule", "onGetBackPasswordResult success!");
                // The event goes out even when finishActivity finds no Activity, since that helper
                // only logs in that case.
                RxBus.getDefault().post(new IAuthClient_onGetBackPwdSuccess_EventArgs());
                JsMethodUtil.finishActivity(jsParam);
            }
        } catch (JSONException e) {
            // The parse error text becomes msg. The result is then sent and returned at once, so
            // the normal report further down is not sent a second time.
            resultData.code = -1;
            resultData.msg = e == null? "null" : e.getMessage();
            MLog.error("UIModule", "onGetBackPasswordResult error=" + e);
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
