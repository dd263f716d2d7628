/*
 * Bridges a JS "getWxSubscribeStatus" call to the WeChat channel core. It parses templateId from
 * the JSON param and fills a ResultData with code, msg and data. That ResultData is serialized to
 * JSON, sent to the JS callback and returned as the same JSON. Empty params and bad JSON set code
 * -1 and data -1 through catchError.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.wxchannel.IWXChannelCore
import org.json.JSONException
import org.json.JSONObject

class GetWxSubscribeStatus {


    companion object {
        private const val TAG = "GetWxSubscribeStatus"
        private const val DESCRIPTION = "获取本地微信订阅状态"
    }


    @JsMethod(module = "data", methodName = "getWxSubscribeStatus", description = DESCRIPTION)
    fun getWxSubscribeStatus(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IJSCallback?): String {
        MLog.info(TAG, "jsonParam value is $param")
        val resultData = ResultData()
        try {
            if (param.isNullOrEmpty()) {
                MLog.warn(TAG, "param is empty")
                catchError(resultData, "param is empty")
            } else {
                val jsonObject = JSONObject(param)
                val templateId = jsonObject.optString("templateId")
                // A missing core still yields code 0 with data -1, so JS must check data as well
                // as code to tell this case from a real status.
                if (CoreFactory.getCore(IWXChannelCore::class.java) != null) {
                    val subStatus = (CoreFactory.getCore(IWXChannelCore::class.java)).getSubStatus(templateId)
                    resultData.data = subStatus
                } else {
                    resultData.data = -1
                    MLog.error(TAG, "getCore is null!")
                }
                resultData.code = 0
                resultData.msg = ""
            }
        } catch (e: JSONException) {
            MLog.error(TAG, e)
            catchError(resultData, "json exception error")
        }
        return callBackResult(callback, resultData)
    }

    /**
     * Marks a failure with code -1, data -1 and the given message; both the empty-param path and
     * the bad-JSON path use it.
     */
    private fun catchError(resultData: ResultData, msg: String) {
        resultData.code = -1
        resultData.data = -1
        resultData.msg = msg
    }

    private fun callBackResult(jsOnKeyClickCallback: IJSCallback?, obj: Any): String {
        val json = JsonParser.toJson(obj)
        // The callback gets the JSON wrapped in single quotes, while the return value is the bare
        // JSON.
        jsOnKeyClickCallback?.invokeCallback("'$json'")
        return json
    }
}
