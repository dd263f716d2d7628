/*
 * Lets a web page report through the JS bridge's "data" module whether it is playing a video, and
 * mutes the live room audio via AudioManagerProxy when it is. A false value leaves the audio as it
 * is.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.kotlinex.does
import com.yy.mobile.proxy.ycloud.AudioManagerProxy
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import org.json.JSONObject

class YReadHasPlayVideo {
    companion object {
        private const val TAG = "YReadHasPlayVideo"
        private const val DESC = "Y阅视频播放时直播间的音频的控制"
    }

    /**
     * JS callers use the methodName "hasPlayVideo" from this annotation, not the Kotlin function
     * name.
     */
    @JsMethod(module = "data", methodName = "hasPlayVideo", description = DESC)
    fun haPlayVideo(@Param(type = ParamType.JSON_PARAM) param: String, @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?): String {
        MLog.info(TAG, "hasPlayVideo param = $param")
        try {
            val paramObj = JSONObject(param)
            // optBoolean yields false when the key is missing or not a boolean, so no mute happens
            // then.
            val hasPlayVideo = paramObj.optBoolean("hasPlayVideo")
            MLog.info(TAG, "hasPlayVideo hasPlayVideo = $hasPlayVideo")
            // mute the live room audio while the page plays a video
            hasPlayVideo.does {
                AudioManagerProxy.getInstance().muteAudio()
            }
        } catch (e: Exception) {
            MLog.error(TAG, "hasPlayVideo invoke failed")
        }
        // This reply is the same after a parse failure, so the page cannot tell from it whether
        // the mute ran.
        return JsonParser.toJson(ResultData())
    }
}
