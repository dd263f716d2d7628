/*
 * Shows web content as a pop-up window by posting one of two RxBus events that carry the raw JSON
 * data, chosen by its windowType. The JS callback and the return value both carry the same
 * serialized ResultData, which no path here changes from its initial state.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_openActWindow_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_openLowLayoutActWindow_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * JS接口  把web以弹窗形式展示（仅限直播间内）
 */
public class OpenActWindow {

    private static final String TAG = "OpenActWindow";

    private final static String description = "把web以弹窗形式展示（仅限直播间内）";

    @JsMethod(module = "ui", methodName = "openActWindow", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String data, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Logs only when verbose logging is enabled.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose("dev","invoke openActWindow");
        }
        ResultData result = new ResultData();
        JSONObject obj;
        int windowType = 0;
        try {
            obj = new JSONObject(data);
            windowType =obj.optInt("windowType");
        } catch (Exception e) {
            MLog.info(TAG, "openActWindow " + e.toString());
        }

        // windowType 0, a missing key or unparsable data all post the standard window event. Any
        // other value, such as 1, posts the low-layout event. The raw string is forwarded either
        // way.
        if(windowType==0){
            RxBus.getDefault().post(new IWebViewClient_openActWindow_EventArgs(data));
        }else{
            RxBus.getDefault().post(new IWebViewClient_openLowLayoutActWindow_EventArgs(data));
        }

        // The callback receives the JSON wrapped in single quotes, while the return value is
        // unwrapped.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
        }
        return JsonParser.toJson(result);
    }
}
