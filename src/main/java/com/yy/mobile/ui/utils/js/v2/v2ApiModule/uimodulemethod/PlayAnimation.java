/*
 * Serves "ui.playAnimation". It parses the JSON argument and hands the resulting object to the
 * page's UI delegate, which plays the animation. The reply carries code -1 if parsing or the
 * delegate throws; otherwise the default ResultData is sent to the callback in single quotes and
 * returned.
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

import org.json.JSONObject;

/**
 * 播放动画
 *
 */
public class PlayAnimation {

    private final static String description = "播放动画";

    private static final String TAG = "PlayAnimation";

    @JsMethod(module = "ui", methodName = "playAnimation", description = description)
    public String invoke (@Param(type = ParamType.JSON_PARAM) String jsonPara,
                          @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                          @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback ) {

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal playAnimation");
        }
        ResultData resultData = new ResultData();
        try {
            // A missing UiJsParam or delegate skips the animation silently and still reports the
            // default result.
            if (uiJsParam != null && uiJsParam.getMUiDelegate() != null) {
                // Parsing sits inside the try, so malformed JSON is reported as code -1 instead of
                // escaping.
                JSONObject pramObj = new JSONObject(jsonPara);
                uiJsParam.getMUiDelegate().delegatePlayAnim(pramObj);
            }
        } catch (Exception e){
            MLog.error(TAG, "stop invoke popViewController,invalid context." );
            resultData.code = -1;
        }

        if (callback != null){
            // The callback is answered once, on every path, before returning.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }
}
