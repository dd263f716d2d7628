/*
 * Lets a page turn the shake listener on or off. An "enable" of 1 calls turnShakeOn and 0 calls
 * turnShakeOff on the shake core, each only when the current state differs. The result is sent to
 * the callback in single quotes and also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.shake.IShakeCore;

import org.json.JSONObject;

public class EnableShakeService {
    private static final String TAG = "EnableShakeService";
    public static final String MODULE_NAME = "ui";
    @JsMethod(module = MODULE_NAME, methodName = "enableShakeService", description = "开启/关闭摇一摇")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String args,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData result = new ResultData();
        MLog.info(TAG, "enableShakeService");
        try {
            JSONObject jsonObject = new JSONObject(args);
            // getInt throws for a missing or non-numeric "enable", and the catch turns this into
            // code -1 with msg "error". Any exception from the core lookups lands there too.
            int enable = jsonObject.getInt("enable");
            MLog.info(TAG, "enableShakeService enable=" + enable);
            if (enable == 1) {
                if (!ICoreManagerBase.getCore(IShakeCore.class).isTurnShakeOn()) {
                    ICoreManagerBase.getCore(IShakeCore.class).turnShakeOn();
                }
                result.msg = "已开启摇一摇监听";
            } else if (enable == 0) {
                if (ICoreManagerBase.getCore(IShakeCore.class).isTurnShakeOn()) {
                    ICoreManagerBase.getCore(IShakeCore.class).turnShakeOff();
                }
                result.msg = "已关闭摇一摇监听";
            }
            result.code = 0;
        } catch (Throwable e) {
            // Errors are logged under the module name rather than TAG.
            MLog.error(MODULE_NAME, "parse json error", e);
            result.code = -1;
            result.msg = "error";
        }
        if (null != jsCallback) {
            jsCallback.invokeCallback("'" + JsonParser.toJson(result) + "'");
        }
        return JsonParser.toJson(result);
    }
    private static final String description = "开启/关闭摇一摇";
}
