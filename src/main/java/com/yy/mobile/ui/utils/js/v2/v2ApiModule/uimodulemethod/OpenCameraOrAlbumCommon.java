/*
 * Starts photo or video capture for a web page from an Activity, choosing a PhotoUtils.takePhoto
 * request code by the type field (1, 2 or 3) in its JSON data. Each failure sets code -1 on
 * ResultData. Every path passes the serialized result, wrapped in single quotes, to the optional
 * JS callback and returns the same JSON unwrapped. Only the launch is reported; captured media are
 * not in the result.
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
 * JS接口  调用相册+摄像头（获取照片，拍照，录制视频）返回大图
 * 模块：ui
 * 方法定义：JsMethod(
 *          module = "ui",
 *          methodName = "openCameraOrAlbumCommon"
 * )
 * 参数：
 *  data:
 *      type 操作类型 1、2、3
 * 返回值：
 *  code  -1调用失败
 */
public class OpenCameraOrAlbumCommon {

    private static final String TAG = "OpenCameraOrAlbumCommon";

    private final static String description = "调用相册+摄像头（获取照片，拍照，录制视频）返回大图";

    /**
     * Message placed in data when type matches no case.
     */
    private static final String DEFAULT_RET_DATA = "stop invoke openCameraOrAlbumCommon,type not found.";

    @JsMethod(module = "ui", methodName = "openCameraOrAlbumCommon", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String data,
                         @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData result = new ResultData();
        JSONObject obj;
        int type;
        try {
            // Parsing comes first, so malformed JSON goes straight to the catch with code -1 even
            // if the context is fine.
            obj = new JSONObject(data);
            // instanceof is also false for null, so this one test rejects both a missing and a
            // non-Activity context.
            if (!(contextHolder instanceof Activity)) {
                MLog.error(TAG,"invoke context is null.");
                result.code = -1;
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                }
                return JsonParser.toJson(result);
            }
            // A missing or non-numeric type reads as 0 and is rejected by the default branch. For
            // example, {"type":2} takes the second case.
            type = obj.optInt("type");
            /*发送拍照或视频的intent*/
            switch (type) {
                case 1:
                    PhotoUtils.takePhoto((Activity) contextHolder, 6101, 1, 1);
                    break;
                case 2:
                    PhotoUtils.takePhoto((Activity) contextHolder, 6102, 2, 1);
                    break;
                case 3:
                    PhotoUtils.takePhoto((Activity) contextHolder, 6103, 3, 1);
                    break;
                default:
                    MLog.error(TAG,"invoke type not found.");
                    result.code = -1;
                    result.data = DEFAULT_RET_DATA;
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
                    }
                    return JsonParser.toJson(result);
            }
        } catch (Throwable e) {
            // Any throwable, including one from PhotoUtils, still leads to a callback below with
            // code -1.
            MLog.error(TAG,"invoke invalid error=" + e);
            result.code = -1;
        }
        if (callback != null) {
            // Logs the outgoing result at error level on every path that reaches here with a
            // callback.
            MLog.error(TAG,"invoke result value is " + JsonParser.toJson(result));
            callback.invokeCallback("'" + JsonParser.toJson(result) + "'");
        }
        return JsonParser.toJson(result);
    }
}
