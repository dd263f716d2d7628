/*
 * Handles the data-module JS call unicomFreeData. It ignores its argument apart from logging it,
 * asks NewFreeDataSync to sync the free-data service state, and reports the outcome as a
 * serialized ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.main.init.NewFreeDataSync;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: a free-data (unicom) page tells the client that the user's sign-up changed; the client then
 * syncs its free-data service state with the server.
 */
public class FreeDataSignCache {

    private static final String TAG = "FreeDataSignCache";

    private static final String description = "联通免流签约状态变更";

    @JsMethod(module = "data", methodName = "unicomFreeData", description = description)
    public String freeDataSignCache(@Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "freeDataSignCache param: " + param);
        // Code 0 stands unless the sync throws. Any Throwable turns it into -1, with the exception
        // message as msg.
        ResultData resultData = new ResultData(0);
        try {
            NewFreeDataSync.INSTANCE.syncServiceStatus();
        } catch (Throwable e) {
            MLog.error(TAG, e);
            resultData.code = -1;
            resultData.msg = e.getMessage();
        }
        String result = JsonParser.toJson(resultData);
        if (callback != null) {
            // The callback gets the JSON wrapped in single quotes, while the method returns the
            // bare JSON. The callback is optional.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
