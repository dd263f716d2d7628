/*
 * Lets a web page report the anchor uid tied to a Y-read article through the JS bridge's "data"
 * module, and hands that uid to YReadUndertakeOptMgr as the current anchor id. The reply is the
 * same serialized ResultData on every path.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.abtest.yreadundertakeopt.YReadUndertakeOptMgr
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import org.json.JSONObject

class YReadAnchorUid {
    companion object {
        private const val TAG = "YReadAnchorUid"
        private const val DESC = "获取Y阅文章相关主播uid"
    }

    @JsMethod(module = "data", methodName = "getYReadAnchorUid", description = DESC)
    fun getYReadAnchorUid(@Param(type = ParamType.JSON_PARAM) param: String, @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?): String {
        MLog.info(TAG, "getYReadAnchorUid param = $param")
        try {
            // A malformed param makes JSONObject throw, so the catch below logs the failure and
            // setCurrentAnchorId is not called.
            val paramObj = JSONObject(param)
            // optString does not throw on a missing key, so the value is passed on without any
            // check.
            val uid = paramObj.optString("uid")
            MLog.info(TAG, "getYReadAnchorUid uid = $uid")
            YReadUndertakeOptMgr.setCurrentAnchorId(uid)
        } catch (e: Exception) {
            MLog.error(TAG, "getYReadAnchorUid invoke failed")
        }
        return JsonParser.toJson(ResultData())
    }
}
