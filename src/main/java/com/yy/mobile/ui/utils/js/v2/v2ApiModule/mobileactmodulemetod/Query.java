/*
 * Answers the "query" call of the "mobileAct" script module: it reads a module id and a "max"
 * selector from the JSON argument and sends channel-module requests to one of two lookup helpers.
 * Every path hands a string to the callback wrapped in single quotes and square brackets, and
 * returns the same string unwrapped. Unknown ids, unknown selectors and parse failures all fall
 * through to a ResultData built with -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.mobileactmodulemetod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * 协议查询
 */
public class Query {

    private static final String TAG = "Query";

    private static final String description = "协议查询";

    private static final String PARAM_MODULE_ID = "moduleId";
    private static final String PARAM_MAX = "max";

    /**
     * Only module id 1 is routed; inside it, "max" 1 and 2 pick the helper, so
     * {"moduleId":1,"max":2} reaches actTemplateQuery.
     */
    private static final int MODULE_CHANNEL = 1;
    private static final int MODULE_CHANNEL_MAX_MIC_QUEUE = 1;
    private static final int MODULE_CHANNEL_MAX_ACT_TEMPLATE = 2;

    @JsMethod(module = "mobileAct", methodName = "query", description = description)
    public String query(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        try {
            JSONObject paramObj = new JSONObject(param);
            // optInt yields 0 for a missing or non-numeric key, and 0 matches no branch, so such
            // input ends in the -1 result.
            int moduleId = paramObj.optInt(PARAM_MODULE_ID, 0);
            int max = paramObj.optInt(PARAM_MAX, 0);
            if (moduleId == MODULE_CHANNEL) {// 频道模块
                if (max == MODULE_CHANNEL_MAX_MIC_QUEUE) {// 麦序信息
                    if (callback != null) {
                        callback.invokeCallback("'["+micQueueQuery(paramObj)+"]'");
                    }
                    return micQueueQuery(paramObj);
                } else if (max == MODULE_CHANNEL_MAX_ACT_TEMPLATE) {
                    String result = actTemplateQuery(paramObj);
                    if (callback != null) {
                        callback.invokeCallback("'["+result+"]'");
                    }
                    return result;
                } else {
                    MLog.warn(TAG, "un handle max " + max + " in channel module, drop it.");
                }
            } else {
                MLog.warn(TAG, "un handle module " + moduleId + ", drop it.");
            }
        } catch (Exception e) {
            // Logging and falling through gives malformed JSON the same reply as an unknown
            // module.
            MLog.error(TAG, e);
        }

        if (callback != null) {
            callback.invokeCallback("'["+JsonParser.toJson(new ResultData(-1))+"]'");
        }

        return JsonParser.toJson(new ResultData(-1));
    }

    private String actTemplateQuery(JSONObject paramObj) {
        return JsonParser.toJson(new ResultData(-1));
    }

    private String micQueueQuery(JSONObject paramObj) {
        return JsonParser.toJson(new ResultData(-1));
    }
}
