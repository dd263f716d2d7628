/*
 * Reads backMode, lastLayerUrl and realHomeUrl from the JSON argument and passes them to the
 * setting core's setPageBackMode. A missing key is passed as an empty string. Whatever happens,
 * the callback gets '[]' and the method returns an empty string, so the page cannot tell success
 * from failure.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.setting.ISettingCore;

import org.json.JSONObject;

public class SetPageBackMode {

    private static final String TAG = "SetPageBackMode";

    private static final String description = "设置页面返回模式";

    @JsMethod(module = "ui", methodName = "setPageBackMode", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        try {
            // The debug line, which includes the full argument, is built only when the debug level
            // check passes.
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "setpageBackMode param: " + param);
            }
            JSONObject json = new JSONObject(param);
            String mode = json.optString("backMode", "");
            String layerUrl = json.optString("lastLayerUrl", "");
            String homeUrl = json.optString("realHomeUrl", "");
            ISettingCore core = CoreFactory.getCore(ISettingCore.class);
            core.setPageBackMode(mode, layerUrl, homeUrl);
        } catch (Exception e) {
            // Bad JSON or a failure inside the setting core is only logged; the reply below is the
            // same either way.
            MLog.error(TAG, e);
        }


        if (callback != null) {
            // Sent on both the success and failure paths, after the core call has returned.
            callback.invokeCallback("'[]'");
        }
        return  "";
    }
}
