/*
 * Returns the anonymous uid held by ILoginCore to a web page, both through the JS callback and as
 * the synchronous return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.bizmodel.login.ILoginCore
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import org.json.JSONObject

/**
 * @Description 获取匿名uid
 */
class GetAnonymousUid {

    companion object {
        private const val TAG = "GetAnonymousUid"
        private const val description = "获取匿名uid"
    }

    @JsMethod(
        module = "data",
        methodName = "getAnonymousUid",
        description = description
    )
    fun getAnonymousUid(
        @Param(type = ParamType.JSON_PARAM) param: String?,
        @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?
    ): String? {
        val aUid = CoreFactory.getCore(ILoginCore::class.java).anoymousUid
        MLog.info(TAG, "getAnonymousUid $aUid")
        // The callback gets the JSON text wrapped again as a quoted string literal, so a uid
        // serialized as 123 arrives as "123" with the quotes, while the return below is the bare
        // JSON.
        callback?.invokeCallback(JSONObject.quote(JsonParser.toJson(aUid)))
        return JsonParser.toJson(aUid)
    }
}
