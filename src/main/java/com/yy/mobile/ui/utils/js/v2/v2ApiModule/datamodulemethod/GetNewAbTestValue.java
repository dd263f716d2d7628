/*
 * Looks up the A/B test layer value for the page's "layerID" with Kinds.getLayerValue and passes
 * it to the callback as text wrapped in single quotes. An empty id or an empty-object result
 * reaches the callback as null, which concatenation renders as "null". The method always returns
 * an empty string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.duowan.mobile.main.kinds.Kinds;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class GetNewAbTestValue {

    private static final String TAG = "GetNewAbTestValue";
    private static final String description = "获取abTest参数";

    // 获取abTest参数
    @JsMethod(module = "data", methodName = "abTestHitGetParameters", description = description)
    public String getNewAbTestValue(@Param(type = ParamType.JSON_PARAM) String args, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        ResultData result = new ResultData();
        JSONObject abTestValue = null;
        try {
            JSONObject json = new JSONObject(args);
            MLog.info(TAG, "jsonObject value is " + json.toString());

            // optString yields "" when the key is absent. That skips the lookup and leaves
            // abTestValue null.
            String key = json.optString("layerID");
            MLog.info(TAG, "key value is " + key);
            if (!FP.empty(key)) {
                abTestValue = Kinds.getLayerValue(key);
            }
            MLog.info(TAG, "abTestValue value is " + abTestValue);

            MLog.info(TAG, "callback value " + jsCallback);
            if (jsCallback != null) {
                MLog.info(TAG, "abTestValue1 value is " + abTestValue);
                // An empty object "{}" is turned into null, so the page sees the same 'null' as
                // for a missing layer.
                if (null != abTestValue && "{}".equals(abTestValue.toString())) {
                    abTestValue = null;
                    MLog.info(TAG, "abTestValue2 value is " + abTestValue);
                }
                jsCallback.invokeCallback("'" + abTestValue + "'");
            }
        } catch (Throwable throwable) {
            // On any exception the callback still fires with the value reached so far, which is
            // null if the failure came before the lookup.
            if (jsCallback != null) {
                MLog.error(TAG, "abTestValue value is " + abTestValue);
                jsCallback.invokeCallback("'" + abTestValue + "'");
            }
        }
        return "";
    }
}
