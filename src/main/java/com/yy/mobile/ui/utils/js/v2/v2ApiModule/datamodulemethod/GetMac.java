/*
 * Reads the device MAC address through TelephonyUtils and returns its JSON form to the web page.
 * The callback receives the same text wrapped in single quotes. A failed read is logged and leaves
 * the empty default.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public class GetMac {

    private static final String TAG = "GetMac";
    private static final String description = "获取mac地址";


    // 获取mac地址
    @JsMethod(module = "data", methodName = "getMac", description = description)
    public String getMac(@Param(type = ParamType.JSON_PARAM) String args, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        MLog.verbose(TAG, "invoke getMac");
        // With "" as the default, a failed read reaches the page as the JSON form of an empty
        // string, not as an error.
        String mac = "";
        try {
            mac = TelephonyUtils.getMac(BasicConfig.getInstance().getAppContext());
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        MLog.debug(TAG, "getMac " + mac);
        if (jsCallback != null) {
            // toJson is called once here and again for the return value, both times on the same
            // mac value.
            jsCallback.invokeCallback("'" + JsonParser.toJson(mac) + "'");
        }
        return JsonParser.toJson(mac);
    }


}
