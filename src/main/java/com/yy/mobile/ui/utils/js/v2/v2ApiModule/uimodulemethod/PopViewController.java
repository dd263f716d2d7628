/*
 * Serves "ui.popViewController". It finishes the calling Activity, so the page returns to the
 * previous screen. The JSON parameter is only logged. A null or non-Activity context is logged and
 * reported as code -1. The result goes to the callback in single quotes and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 将当前视图推出，回到上一级视图
 *
 */
public class PopViewController {
    private static final String description = "将当前视图推出，回到上一级视图";
    private static final String TAG = "PopViewController";

    @JsMethod(module = "ui", methodName = "popViewController", description = description)
    public String invoke (@Param(type = ParamType.JSON_PARAM) final String jsonParam,
                          @Param(type = ParamType.CONTEXT) Context context,
                          @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                          @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback){
        ResultData resultData = new ResultData();
        // jsonParam has no other use here; it is logged for tracing only.
        MLog.info(TAG, "popViewController jsonParam:%s", jsonParam);
        Activity act = null;
        if (context != null && context instanceof Activity){
            act = (Activity)context;
        }

        if (act != null){
            // finish closes the whole Activity that hosts the page, not just a view inside it.
            act.finish();
        }else{
            MLog.error(TAG, "stop invoke popViewController,invalid context." );
            // Only this branch changes the result; success keeps the ResultData defaults.
            resultData.code = -1;
        }

        if (callback != null){
            // The reply is sent right after finish is requested, not when the Activity is gone.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }
}
