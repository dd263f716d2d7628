/*
 * Lets a web page start photo, camera or video capture from an Activity, picking the
 * PhotoUtils.takePhoto variant and request code by the type field of its JSON data. Failures set
 * code -1 on ResultData. Every path sends the serialized result to the optional JS callback
 * wrapped in single quotes and returns it unwrapped. The method reports only whether the launch
 * was made; the captured media are not part of its result.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * JS接口   调用相册+摄像头（获取照片，拍照，录制视频）返回小图
 */
public class OpenCameraOrAlbum {

    private static final String TAG = "OpenCameraOrAlbum";

    private final static String description = "调用相册+摄像头（获取照片，拍照，录制视频）返回小图";

    @JsMethod(module = "ui", methodName = "openCameraOrAlbum", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String data, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG,"dev openCameraOrAlbum");
        }
        ResultData result = new ResultData();
        JSONObject obj;
        int type;
        try {
            // Data is parsed before the context check, so malformed JSON jumps to the catch and is
            // reported as -1 even when the context is valid.
            obj = new JSONObject(data);
            // A null or non-Activity context cannot start the picker, so the call ends here with
            // code -1.
            if (contextHolder == null || !(contextHolder instanceof Activity)) {
                MLog.error(TAG,"stop invoke openCameraOrAlbum ,contextHolder is null.");
                result.code = -1;
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                }
                return JsonParser.toJson(result);
            }

            // A missing type reads as 0 and falls to the default branch. Only types 2 to 5 are
            // handled, so 1 is rejected too.
            type = obj.optInt("type");
            switch (type) {
                case 2:
                    PhotoUtils.takePhoto((Activity) contextHolder, null, 2011, 1, 2, null);
                    break;
                case 3:
                    PhotoUtils.takePhoto((Activity) contextHolder, null, 2010, 3, 2, null);
                    break;
                case 4:
                    PhotoUtils.takePhoto((Activity) contextHolder, 3010, 2, 4);
                    break;
                case 5:
                    PhotoUtils.takePhoto((Activity) contextHolder, 3011, 1, 4);
                    break;
                // Unknown types also put an explanatory message in data.
                default:
                    MLog.error(TAG,"stop invoke openCameraOrAlbum,type not found.");
                    result.code = -1;
                    result.data = "stop invoke openCameraOrAlbum,type not found.";
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                    }
                    return JsonParser.toJson(result);

            }
        } catch (Throwable e) {
            // Exceptions from parsing or from PhotoUtils both end here and still reach the
            // callback below.
            MLog.error(TAG,"stop invoke openCameraOrAlbum,invalid error=" + e);
            result.code = -1;
        }
        // On the success path the result is sent unchanged from its initial state.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
        }
        return JsonParser.toJson(result);
    }
}
