/*
 * Connects web page JavaScript to YYP protocol traffic from the entertainment core. At
 * construction, a config pull fills a whitelist of "max.min" keys and sets the needCheck flag. JS
 * calls subscribe or unsubscribe keys and send requests, and the whitelist gates both subscribing
 * and sending. Request responses and matching bus broadcasts are Base64-encoded and posted to the
 * web view as onReceiveEntData. Bus events are bound on the first subscribeServerApi call, and
 * release() unbinds them, clears tracked requests and drops subscriptions.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import android.content.Context
import android.util.Base64

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.example.configcenter.Publess
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.RxBus
import com.yy.mobile.config.YYPServiceTypesConfigData
import com.yy.mobile.js.JsLifecycleProvider
import com.yy.mobile.kotlinex.minus
import com.yy.mobile.kotlinex.plus
import com.yy.mobile.ui.webview.event.IWebViewClient_reqRunJsFun_EventArgs
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.ent.IEntCore
import com.yymobile.core.ent.event.IEntClient_onBroadcast_EventArgs
import com.yymobile.core.ent.event.IEntClient_onReceiveWithOutTarget_EventArgs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * YYP web Service
 */
class YYPService : EmptyEventCompat(), JsLifecycleProvider {
    companion object {
        private const val TAG = "YYPService"
        /**
         * Builds a ResultData carrying code, message and data, used for sendDataApi's error
         * results.
         */
        fun newResultData(code: Int, msg: String, data: String): ResultData {
            val resultData = ResultData(code)
            resultData.msg = msg
            resultData.data = data
            return resultData
        }
    }

    /**
     * Whitelist of "max.min" keys; for example, maxType 3 with minTypes [1, 2] gives "3.1" and
     * "3.2". It stays empty until the pull succeeds, so while needCheck is true every check fails
     * before then.
     */
    private val serverConfigSet: MutableSet<String> = mutableSetOf()
    /**
     * Keys JS has subscribed; bus events are forwarded only for keys in this set, whether or not
     * needCheck is on.
     */
    private val subscribedProtocol: MutableSet<String> = mutableSetOf()
    /**
     * Starts true and is reset to true if the config pull fails, so checking is the default.
     */
    private var needCheck = true
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mEventBinder: EventBinder<YYPService>? = null

    init {
        getTypesConfig()
    }

    private fun getTypesConfig() {
        compositeDisposable + Publess.of(YYPServiceTypesConfigData::class.java)
            .pull()
            .subscribe({
                val ext = it.ext
                val needCheckObj = ext["needCheck"]
                // Only the exact string "0" turns checking off; any other value, or a missing key
                // (null), keeps it on.
                needCheck = ("0" != needCheckObj)
                val protocolList = it.protocolList

                // Keys are built as "$maxType.$min", the same format every lookup below uses.
                for ((maxType, minTypeList) in protocolList) {
                    val array = minTypeList
                    for (min in array) {
                        serverConfigSet.add("$maxType.$min")
                    }
                }
                MLog.info(TAG, serverConfigSet.toString())
            }, {
                needCheck = true
                MLog.error(TAG, "get YYPServiceTypesConfigData error:", it)
            })
    }

    @JsMethod(
        module = "data",
        methodName = "subscribeServerApi",
        description = "注册监听这个Response协议或广播协议")
    fun subscribeServerApi(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?): String {
        // Binds bus events before any subscription exists so that broadcasts can reach
        // checkAndCallJs; repeated calls reuse one binder.
        onEventBind()
        MLog.info(TAG, "subscribeServerApi, param:$param")
        // Stays -1 if parsing throws; 0 means subscribed and 3 means the key is not whitelisted.
        val resultData = ResultData(-1)
        try {
            // Missing or non-integer maxType/minType throws here and lands in the catch with code
            // -1.
            val jsonObject = JSONObject(param)
            val max = jsonObject.getInt("maxType")
            val min = jsonObject.getInt("minType")
            if (needCheck) {
                if (serverConfigSet.contains("$max.$min")) {
                    subscribedProtocol.add("$max.$min")
                    resultData.code = 0
                } else {
                    resultData.code = 3
                    resultData.msg = "$max.$min is not allowed subscribed"
                }
            } else {
                resultData.code = 0
                subscribedProtocol.add("$max.$min")
            }
        } catch (e: Exception) {
            MLog.error(TAG, e)
            resultData.msg = "json exception:" + e.message + ", param: " + param
        }

        return callBackResult(callback, resultData)
    }

    @JsMethod(
        module = "data",
        methodName = "unSubscribeServerApi",
        description = "注销这个大小类协议响应或广播的监听")
    fun unSubscribeServerApi(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?,
                             @Param(type = ParamType.CROSS_PROCESS_CONTEXT) context: Context): String {
        MLog.info(TAG, "unSubscribeServerApi, param:$param")
        // Removing a key that was never subscribed still reports code 0.
        val resultData = ResultData(0)

        try {
            val jsonObject = JSONObject(param)
            val max = jsonObject.getInt("maxType")
            val min = jsonObject.getInt("minType")
            subscribedProtocol.remove("$max.$min")
        } catch (e: Exception) {
            MLog.error(TAG, e)
            resultData.code = -1
            resultData.msg = "json exception:" + e.message + ", param: " + param
        }

        return callBackResult(callback, resultData)
    }

    @JsMethod(
        module = "data",
        methodName = "sendDataApi",
        description = "发送YYP协议")
    /**
     * Code 0 only means the request was dispatched; the response reaches the page later through
     * onReceiveEntData, not through this result.
     */
    fun sendDataApi(@Param(type = ParamType.JSON_PARAM) param: String?, @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback?): String {
        MLog.info(TAG, "sendDataApi, param:$param")
        var resultData: ResultData
        try {
            val jsonObject = JSONObject(param)
            val max = jsonObject.getInt("maxType")
            val min = jsonObject.getInt("minType")
            // Must be the Base64 form of the payload; a decode failure in performRequest is caught
            // below and reported as -1.
            val data = jsonObject.getString("data")
            if (needCheck) {
                if (serverConfigSet.contains("$max.$min")) {
                    performRequest(max, min, data, callback)
                    resultData = ResultData(0)
                } else {
                    resultData = newResultData(3,"$max.$min is not allowed called", "")
                }
            } else {
                performRequest(max, min, data, callback)
                resultData = ResultData(0)
            }
        } catch (e: Exception) {
            MLog.error(TAG, e)
            resultData = newResultData(-1,"json exception:" + e.message + ", param: " + param, "")
        }
        return callBackResult(callback, resultData)
    }

    private fun performRequest(max: Int, min: Int, data: String, callback: IApiModule.IJSCallback?) {
        val payload = Base64.decode(data, Base64.DEFAULT)
        val req = H5CommonRequest(max, min, payload)
        // lateinit lets the doFinally lambda refer to the disposable that subscribe returns
        // afterwards.
        lateinit var dis: Disposable
        dis = ICoreManagerBase.getCore(IEntCore::class.java).sendAsFlowable(H5CommonResponse::class.java, req)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Drops the finished request from compositeDisposable, on success and on error
                // alike.
                compositeDisposable - dis
            }
            .subscribe({
                MLog.info(TAG, "rec YYP rsp: $it")
                // Responses skip the whitelist and subscription checks that bus events in
                // checkAndCallJs go through.
                callJsFunction(it.getMaxType(), it.getMinType(), it.payload)
            }, {
                MLog.error(TAG, "sendDataApi error:", it)
            })
        // Tracked so that release() can cancel requests still in flight.
        compositeDisposable + dis
    }

    /**
     * Serializes obj to JSON, passes it to the callback wrapped in single quotes as a JS string
     * argument, and returns the same JSON as the synchronous result.
     */
    private fun callBackResult(callback: IApiModule.IJSCallback?, obj: Any): String {
        val json = JsonParser.toJson(obj)
        callback?.invokeCallback("'$json'")
        return json
    }

    @BusEvent
    fun onBroadcastReceived(e: IEntClient_onBroadcast_EventArgs) {
        checkAndCallJs(e.max, e.min, e.payload)
    }

    @BusEvent
    fun onUnKnownProtocolReceived(e: IEntClient_onReceiveWithOutTarget_EventArgs) {
        checkAndCallJs(e.maxType, e.minType, e.payload)
    }

    /**
     * Both bus handlers funnel here. With needCheck on, the key must be both whitelisted and
     * subscribed; with it off, being subscribed is enough.
     */
    private fun checkAndCallJs(max: Number, min: Number, payload: ByteArray) {
        // 判断大小类 是否在白名单里 不在的话不下发
        if (needCheck) {
            if (serverConfigSet.contains("$max.$min") && subscribedProtocol.contains("$max.$min")) {
                callJsFunction(max, min, payload)
            }
        } else {
            if (subscribedProtocol.contains("$max.$min")) {
                callJsFunction(max, min, payload)
            }
        }
    }

    internal fun callJsFunction(max: Number, min: Number, payload: ByteArray) {
        MLog.info(TAG, "callJsFunction, max.min=$max.$min, payload byte[] len=${payload.size}")
        // NO_WRAP keeps the Base64 text on one line so that it fits inside the quoted JS argument.
        val base64String = Base64.encodeToString(payload, Base64.NO_WRAP)
        val param = makeJsonParam(max, min, base64String)
        // The web view is asked to run onReceiveEntData with JSON such as
        // {"maxType":3,"minType":1,"data":"<base64>"}.
        RxBus.getDefault().post(IWebViewClient_reqRunJsFun_EventArgs("onReceiveEntData",
            "'$param'"))
    }

    private fun makeJsonParam(maxType: Number, minType: Number, param: String): String {
        val map = mapOf(
            "maxType" to maxType,
            "minType" to minType,
            "data" to param
        )
        return JsonParser.toJson(map)
    }

    /**
     * The whitelist and needCheck survive release; a later subscribeServerApi binds events again.
     */
    override fun release() {
        onEventUnBind()
        compositeDisposable.clear()
        subscribedProtocol.clear()
    }

    override fun onEventBind() {
        super.onEventBind()
        if (mEventBinder == null) {
            mEventBinder = YYPServiceEventBinder()
        }
        mEventBinder!!.bindEvent(this)
    }

    /**
     * The binder is kept so that a later onEventBind reuses it.
     */
    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mEventBinder != null) {
            mEventBinder!!.unBindEvent()
        }
    }
}
