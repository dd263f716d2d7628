/*
 * Serves "ui.previewPhoto". It starts MultiPhotoDisplayActivity with the raw JSON string as the
 * "img_json_str" extra. That JSON is not parsed here, so its content is checked only by the
 * started Activity. A missing or non-Activity context returns code -1 early, and a throw from
 * starting the Activity also sets code -1. Each path answers the callback exactly once.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.common.MultiPhotoDisplayActivity;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * 打开图片预览
 *
 */
public class PreviewPhoto {
    private static final String description = "打开图片预览";
    private static final String TAG = "PreviewPhoto";

    @JsMethod(module = "ui", methodName = "previewPhoto", description = description)
    public String invoke (@Param(type = ParamType.JSON_PARAM) final String jsonParam,
                          @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                          @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback){

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal previewPhoto");
        }
        ResultData resultData = new ResultData();
        try {
            if (context != null && context instanceof Activity) {
                Intent intent = new Intent(context, MultiPhotoDisplayActivity.class);
                // The page's JSON is forwarded unchanged, including when it is null.
                intent.putExtra("img_json_str", jsonParam);
                context.startActivity(intent);
            }else{
                MLog.error(TAG, "stop invoke previewPhoto previewPhoto,contextHolder is null." );
                // This branch replies and returns early, so the shared reply below does not run a
                // second time.
                resultData.code = -1;
                if (callback != null){
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }
        }catch (Throwable e){
            MLog.error(TAG, "stop invoke previewPhoto,invalid context." );
            // After a failed start, control falls through to the single reply below, now carrying
            // code -1.
            resultData.code = -1;
        }

        if (callback != null){
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
