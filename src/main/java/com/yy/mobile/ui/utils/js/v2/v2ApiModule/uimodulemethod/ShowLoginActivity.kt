/*
 * Exposes a JS-bridge method in the "ui" module that opens the login screen and reports the
 * outcome later through a stored callback. showLoginActivity checks the network, saves the
 * callback, and on the main thread logs out any current account before navigating to login. The
 * constructor binds the event binder, so login success, failure and cancel events reach the three
 * handlers. Each handler sends a LoginResult JSON with result 1, 2 or 3 through that callback, and
 * release unbinds them.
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
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.js.JsLifecycleProvider
import com.yy.mobile.model.action.UpdateCurrentAccountAction
import com.yy.mobile.model.store.YCloudStore
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginCancel_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.ui.sharpgirls.entity.LoginResult
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.webview.jsParam.UiJsParam
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yymobile.core.CoreFactory

import io.reactivex.android.schedulers.AndroidSchedulers

class ShowLoginActivity : EmptyEventCompat(), JsLifecycleProvider {

    companion object {
        const val TAG = "ShowLoginActivity"
        const val description = "显示登录页面"
    }

    /**
     * Holds the callback from the most recent showLoginActivity call. A later call replaces it,
     * and every login event after that goes to whichever callback is current.
     */
    private lateinit var mCallback: IApiModule.IJSCallback

    @JsMethod(module = "ui", methodName = "showLoginActivity", description = description)
    fun showLoginActivity(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) context: Context,
                          @Param(type = ParamType.JSON_PARAM) param: String,
                          @Param(type = ParamType.JS_PARAM) uiJsParam: UiJsParam,
                          @Param(type = ParamType.JS_CALLBACK) callback: IApiModule.IJSCallback): String {
        try {
            val ctx = BasicConfig.getInstance().appContext
            // When offline, this shows a toast and returns before the callback is stored or any
            // logout happens, so the page gets no result.
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                ctx?.let {
                    SingleToastUtil.showToast(it, "网络异常")
                    return ""
                }
            }
            mCallback = callback
            // The logout and navigation are posted to the main thread, so this method returns the
            // empty string before they run. The real result arrives only through the bus events.
            AndroidSchedulers.mainThread()
                    .scheduleDirect {
                        // 已登录时先退出当前账号，再打开登录页
                        if (LoginUtil.isLogined()) {
                            CoreFactory.getCore(ILoginCore::class.java).logout()
                            // Clears the current account in YCloudStore as well as logging out the
                            // core, before the login page is opened.
                            YCloudStore.dispatch(
                                    UpdateCurrentAccountAction(
                                            null
                                    )
                            )
                        }
                        CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java).toLogin(ctx, true, false)
                    }
        } catch (e: Exception) {
            // Errors are only logged. The method still returns an empty string, and nothing here
            // invokes the callback.
            MLog.error(TAG, e)
        }
        return ""
    }

    @BusEvent
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs) {
        MLog.info(TAG, "onLoginSucceed mCallback: $mCallback")
        val loginResult = LoginResult()
        loginResult.result = 1
        // The JSON is wrapped in single quotes before it goes to invokeCallback. onLoginFail and
        // onLoginCancel build the same payload with result 2 and 3.
        mCallback.invokeCallback("'${JsonParser.toJson(loginResult)}'")
    }

    @BusEvent
    fun onLoginFail(busEventArgs: IAuthClient_onLoginFail_EventArgs) {
        MLog.info(TAG, "onLoginFail mCallback: $mCallback")
        val loginResult = LoginResult()
        loginResult.result = 2
        mCallback.invokeCallback("'${JsonParser.toJson(loginResult)}'")
    }

    @BusEvent
    fun onLoginCancel(busEventArgs: IAuthClient_onLoginCancel_EventArgs) {
        MLog.info(TAG, "onLoginCancel mCallback: $mCallback")
        val loginResult = LoginResult()
        loginResult.result = 3
        mCallback.invokeCallback("'${JsonParser.toJson(loginResult)}'")
    }

    override fun release() {
        onEventUnBind()
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. If this null initializer
     * came after init, it would overwrite the binder that onEventBind creates.
     */
    private var mEventBinder: EventBinder<ShowLoginActivity>? = null

    init {
        // Each instance subscribes to the login events as soon as it is constructed, and release
        // must be called to stop them.
        onEventBind()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused when onEventBind is called again after an unbind.
        if (mEventBinder == null) {
            mEventBinder = `ShowLoginActivity$$EventBinder`()
        }
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mEventBinder?.unBindEvent()
    }
}
