/*
 * Exposes a "getTimer" method in the JS "data" module. It reads a timer's state by id from the
 * web-timer core and returns it as a string, and also pushes that string unparsed to callbacks of
 * the newer callback type.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback
import com.yy.mobile.util.javascript.apiModule.INewJSCallback
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.webtimer.IWebTimerCore
import org.json.JSONObject

class GetTimer {
    companion object {
        private const val TAG = "getTimer"
        private const val description = "获取定时器信息"
    }

    @JsMethod(module = "data", methodName = TAG, description = description)
    fun getTimer(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IJSCallback?): String? {
        var result: Any? = ""
        try {
            val data: JSONObject = JSONObject(param)
            val core = ICoreManagerBase.getCore(IWebTimerCore::class.java)
            // A missing "id" key is passed as an empty string by optString, and if the core is
            // absent the result becomes null.
            result = core?.getTimer(data.optString("id"))
            if (callback is INewJSCallback) {
                callback.invokeCallbackWithoutJsonParse(result as String?)
            }
        } catch (t: Throwable) {
            MLog.error(TAG, "getTimer error = " + t.message)
        }
        return result as String?
    }
}
