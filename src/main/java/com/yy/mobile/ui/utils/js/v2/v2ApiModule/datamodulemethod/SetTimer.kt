/*
 * Sets web timers for JS and remembers which callbacks were attached to each timer id. invoke
 * parses the id, records the callback under that id, and hands the whole JSON and the callback to
 * the web-timer core. release later walks this cache and asks the core to destroy each id–callback
 * pair.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import android.content.Context
import com.yy.mobile.js.JsLifecycleProvider
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.javascript.apiModule.INewJSCallback
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.webtimer.IWebTimerCore
import org.json.JSONObject

class SetTimer : JsLifecycleProvider, IApiModule.IApiMethod {
    /**
     * Created lazily on the first accepted call; it maps each timer id to every callback
     * registered for it, in call order.
     */
    private var callBackCache: MutableMap<String, MutableList<INewJSCallback>>? = null

    companion object {
        private const val TAG = "setTimer"
        private const val description = "定时器操作"
    }

    override fun release() {
        MLog.info(TAG, "release size = " + callBackCache?.size)
        val core = ICoreManagerBase.getCore(IWebTimerCore::class.java)
        callBackCache?.forEach {
            it.value.forEach { cb ->
                core.destroyWeb(it.key, cb)
            }
        }
    }

    override fun methodName(): String {
        return TAG
    }

    override fun invoke(param: String?, callback: IApiModule.IJSCallback?, activity: Context?): String {
        try {
            val data = JSONObject(param)
            val id = data.optString("id")

            // Callbacks of other types are neither cached nor passed to the core, so no timer is
            // set for them.
            if (callback is INewJSCallback) {
                if (callBackCache == null) {
                    callBackCache = mutableMapOf()
                }
                if (callBackCache!!.containsKey(id)) {
                    callBackCache?.get(id)?.add(callback)
                } else {
                    val list = mutableListOf<INewJSCallback>(callback)
                    callBackCache?.put(id, list)
                }

                val core = ICoreManagerBase.getCore(IWebTimerCore::class.java)
                core?.setTimer(data, callback)
            }
        } catch (t: Throwable) {
            MLog.info(TAG, "SetTimer error = " + t.message)
        }
        // Always returns an empty string; results reach JS only through the callback.
        return ""
    }
}
