/*
 * Implements the JS "aesEncrypt" method of the "data" module. It reads the "data" string from the
 * JSON param and passes it to MiscUtils.encodeContent. The outcome is reported as a serialized
 * ResultData, both to the JS callback and as the return value. An empty param or bad JSON gives
 * code -1, empty data and a message.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import org.json.JSONException
import org.json.JSONObject

/**
 * 对业务数据进行加密
 */

class JSAESEncrypt {

    companion object{
        private const val TAG = "JSAESEncrypt"
        private const val DESCRIPTION = "JS加密方法"
    }

    @JsMethod(module = "data", methodName = "aesEncrypt", description = DESCRIPTION)
    fun aesEncrypt(@Param(type = ParamType.JSON_PARAM) param: String? , @Param(type =
    ParamType.JS_CALLBACK) callback: IJSCallback?): String {
        MLog.info(TAG, "aesEncrypt..")
        val resultData = ResultData()
        try {
            if (param.isNullOrEmpty()){
                MLog.warn(TAG, "param is empty")
                catchError(resultData, "param is empty")
            }else{
                val jsonObject = JSONObject(param)
                // A missing "data" key yields an empty string, which is still encoded and returned
                // with code 0.
                val data = jsonObject.optString("data")
                val encryptData = MiscUtils.encodeContent(data)
                resultData.code = 0
                resultData.data = encryptData
                resultData.msg = ""
            }
        }catch (e : JSONException){
            MLog.error(TAG, e)
            catchError(resultData, "json exception error")
        }
        return callBackResult(callback , resultData)
    }

    private fun catchError(resultData : ResultData , msg : String){
        resultData.code = -1
        resultData.data = ""
        resultData.msg = msg
    }

    /**
     * 回调JS层方法
     */
    private fun callBackResult(jsOnKeyClickCallback:IJSCallback? , obj : Any) : String{
        val json = JsonParser.toJson(obj)
        // The JSON is wrapped in single quotes for the callback but returned bare.
        jsOnKeyClickCallback?.invokeCallback("'$json'")
        return json
    }

}
