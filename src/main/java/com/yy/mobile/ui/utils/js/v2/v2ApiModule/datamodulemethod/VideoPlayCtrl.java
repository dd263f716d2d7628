/*
 * Lets page script turn audience audio on or off through the audience media core, choosing the
 * direction from the "playState" field of the JSON argument. A result object is serialized for the
 * optional JS callback, wrapped in single quotes, and serialized again as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.media.IMediaCoreForAudience;

import org.json.JSONObject;

public class VideoPlayCtrl{
    public static final String TAG = "VideoPlayCtrl";
    private static final String description = "视频播放控制";

    @JsMethod(module = "data", methodName = "videoPlayCtrl", description = description)
    public String videoPlayCtrl(
            @Param(type = ParamType.JSON_PARAM) String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback mJSCallback){

        ResultData resultData = new ResultData();

        try {
            JSONObject jsonObject = new JSONObject(param);
            // Only the exact string values "play" and "stop" act; any other value leaves audio
            // untouched and keeps the default code. A missing "playState" makes get throw, which
            // lands in the catch.
            if (jsonObject.get("playState").equals("play")){
                MLog.info(TAG, "shobal play param=" + param);
                ICoreManagerBase.getCore(IMediaCoreForAudience.class).switchVoice(true);
            }
            if (jsonObject.get("playState").equals("stop")){
                MLog.info(TAG,"shobal stop param=" + param);
                ICoreManagerBase.getCore(IMediaCoreForAudience.class).switchVoice(false);
            }
        }catch (Exception e){
            MLog.error(TAG, "VideoPlayCtrl invoke fail");
            // Malformed JSON, a missing key or a failing core call all end here with code -1, and
            // the callback below still fires.
            resultData.code = -1;
        }

        if(mJSCallback != null){
            // The JSON is wrapped in single quotes so the callback receives it as a JavaScript
            // string literal.
            mJSCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
