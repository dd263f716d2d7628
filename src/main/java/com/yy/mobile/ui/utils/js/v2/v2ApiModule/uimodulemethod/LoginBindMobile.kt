/*
 * Completes the third-party mobile binding flow. Web content calls lgnBindMobileSuccess with a
 * credit and yyuid; the class reports a statistic and starts a credit-based login. When the
 * login-succeeded bus event arrives, it closes the web page's activity. The bus subscription is
 * made in init, so it exists before any JS call. The UiJsParam saved by that call is what
 * onLoginSucceed later uses to finish the activity. Unbinding happens on the first login success
 * or on release.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import android.content.Context
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.ILoginCore
import com.yy.mobile.js.JsLifecycleProvider
import com.yy.mobile.login.LgnBindMobLoginTypeStore
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.ui.webview.jsParam.UiJsParam
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.statistic.HiidoUtils
import org.json.JSONObject

class LoginBindMobile : EmptyEventCompat(), JsLifecycleProvider{

    companion object {
        const val TAG = "LoginBindMobile"
        const val description = "第三方绑定手机号成功后，回调客户端的接口，客户端会退出web页面并进行登录"
    }

    /**
     * Written by lgnBindMobileSuccess and read by onLoginSucceed; if a login succeeds before any
     * JS call, it is still null and no activity is finished.
     */
    private var uiJsParam: UiJsParam ?= null
    /**
     * Created once in onEventBind and reused on later binds.
     */
    private var mEventBinder: EventBinder<LoginBindMobile>? = null

    init {
        MLog.info(TAG, "init")
        // Binding here keeps the subscription alive from construction until onLoginSucceed or
        // release unbinds it.
        onEventBind()
    }

    @JsMethod(
        module = "ui",
        methodName = "lgnBindMobileSuccess",
        description = description,
    )
    open fun lgnBindMobileSuccess(
        @Param(
            type = ParamType.CROSS_PROCESS_CONTEXT,
        )
        context: Context,
        @Param(
            type = ParamType.JSON_PARAM
        )
        param: String,
        @Param(
            type = ParamType.JS_PARAM
        )
        uiJsParam: UiJsParam,
        @Param(
            type = ParamType.JS_CALLBACK,
        )
        jsCb: IApiModule.IJSCallback?
    ): String {
        // param carries the login credit, so only its length is logged
        MLog.info(TAG, "lgnBindMobileSuccess param length:${param.length}")
        val resultData = ResultData()
        // Stored before parsing, so even a call whose param fails to parse leaves the reference
        // set for a later login event.
        this.uiJsParam = uiJsParam
        try {
            val jsonObject = JSONObject(param)
            // getString throws when credit or yyuid is missing, which leads to the catch and code
            // -1.
            val credit = jsonObject.getString("credit")
            val yyuid = jsonObject.getString("yyuid")
            val loginType = LgnBindMobLoginTypeStore.getLoginType()
            MLog.info(TAG, "loginType:$loginType")
            // The statistic is sent before authInternalByCredit is called, so it is recorded even
            // if that call throws.
            reportBindSucceed(loginType)
            CoreFactory.getCore(ILoginCore::class.java).authInternalByCredit(
                StringUtils.safeParseLong(yyuid),
                credit
            )
        } catch (throwable: Exception) {
            resultData.code = -1
            resultData.msg = throwable.message
            MLog.error("UIModule", "lgnBindMobileSuccess error=$throwable")
            // The callback gets the JSON wrapped in single quotes as a JS string literal, while
            // the return value is the same JSON unquoted; the success path below does the same
            // with an untouched ResultData.
            jsCb?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
            return JsonParser.toJson(resultData)
        }
        jsCb?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
        return JsonParser.toJson(resultData)
    }

    @BusEvent
    fun onLoginSucceed(loginSucceedArgs:IAuthClient_onLoginSucceed_EventArgs){
        MLog.info(TAG, "onLoginSucceed")
        // Unbinding first means any further login events are no longer delivered to this instance.
        onEventUnBind()
        uiJsParam?.let { JsMethodUtil.finishActivity(it) }
    }

    override fun release() {
        onEventUnBind()
    }

    private fun reportBindSucceed(loginType: String){
        HiidoUtils.sendEventStatistic("51410", "0004",loginType)
    }

    override fun onEventBind() {
        super.onEventBind()
        if (mEventBinder == null) {
            mEventBinder = `LoginBindMobile$$EventBinder`()
        }
        // The binder registers only while its invoke flag is false, so repeated binds don't stack
        // subscriptions.
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mEventBinder != null) {
            mEventBinder!!.unBindEvent()
        }
    }
}
