/*
 * Exposes "destroyTimer" in the "data" JS module: the timer id read from the JSON argument goes to
 * IWebTimerCore, whose answer is both sent to the callback and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.javascript.apiModule.INewJSCallback
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.webtimer.IWebTimerCore
import org.json.JSONObject

class DestroyTimer {

    companion object {
        private const val TAG = "destroyTimer"
        private const val description = "销毁定时器"
    }

    /**
     * 销毁定时器
     */
    @JsMethod(
        module = "data",
        methodName = "destroyTimer",
        description = description
    )
    fun destroyTimer(
        @Param(type = ParamType.JSON_PARAM) param: String?,
        @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?
    ): String? {
        // Stays "" if parsing or lookup throws before the core answers.
        var result: String? = ""
        try {
            val data = JSONObject(param)
            val timerId = data.optString("id")
            val webTimerCore = ICoreManagerBase.getCore(IWebTimerCore::class.java)
            // Null when no IWebTimerCore is registered, and that null is what the callback and the
            // caller get.
            result = webTimerCore?.destoryTimer(timerId)
            callback?.let {
                // Only an INewJSCallback is invoked, with the result passed unparsed; other
                // callbacks never hear back.
                if (it is INewJSCallback) {
                    it.invokeCallbackWithoutJsonParse(result)
                }
            }

        } catch (t: Throwable) {
            MLog.error(TAG, "DestroyTimer error = ${t.message}")
        }
        return result
    }

}
