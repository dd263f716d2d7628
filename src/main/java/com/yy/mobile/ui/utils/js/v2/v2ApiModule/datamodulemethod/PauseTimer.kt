/*
 * Exposes a "pauseTimer" method in the JS "data" module. It asks the web-timer core to pause the
 * timer named by "id" and returns the core's string answer, also sending it unparsed to callbacks
 * of the newer callback type.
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

class PauseTimer {
    companion object {
        private const val TAG = "pauseTimer"
        private const val description = "暂停定时器"
    }

    @JsMethod(module = "data", methodName = TAG, description = description)
    fun pauseTimer(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IJSCallback?): String? {
        var result: Any? = ""
        try {
            val data: JSONObject = JSONObject(param)
            val core = ICoreManagerBase.getCore(IWebTimerCore::class.java)
            // If the core is missing the result is null; a missing id is passed as an empty
            // string.
            result = core?.pauseTimer(data.optString("id"))
            if (callback is INewJSCallback) {
                callback.invokeCallbackWithoutJsonParse(result as String?)
            }
        } catch (t: Throwable) {
            // Errors are only logged; the return is "" if the throw came before the core call.
            MLog.error(TAG, "PauseTimer error = " + t.message)
        }
        return result as String?
    }
}
