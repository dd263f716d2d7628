/*
 * Opens a private IM chat with a uid requested by JavaScript, sending the user through login first
 * when needed. showImChatPage parses toUid and stores the callback. toImChat checks network and
 * login, then either navigates to the chat route or opens the login route tagged ShowImChat.
 * onLoginSucceed finishes the navigation when a login event with that tag arrives. toUid,
 * mCallback and resultData are shared across these calls, so the uid from the latest request is
 * the one used after login.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs
import com.yy.mobile.js.JsLifecycleProvider
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.webview.jsParam.UiJsParam
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import org.json.JSONObject

/**
 * 显示临时会话窗口(push)
 */
class ShowImChat : EmptyEventCompat(), JsLifecycleProvider {

    /**
     * Kept as the JSON text and turned into a Long only at navigation; an empty value or "0" opens
     * no chat.
     */
    var toUid = "0"
    private var mCallback: IJSCallback? = null
    /**
     * A single ResultData is reused by every reply, so its code and msg carry over until a later
     * reply overwrites them.
     */
    var resultData = ResultData()

    private var mEventBinder: EventBinder<ShowImChat>? = null

    companion object {
        const val TAG = "ShowImChat"
        const val description = "显示临时会话窗口(Push)"
    }

    /**
     * Unbinds and clears the callback, so later replies are skipped by the mCallback?.run guards.
     */
    override fun release() {
        MLog.info(TAG, "release")
        onEventUnBind()
        mCallback = null
    }

    @JsMethod(module = "ui", methodName = "showImChat", description = description)
    fun showImChatPage(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) context: Context,
                       @Param(type = ParamType.JSON_PARAM) param: String,
                       @Param(type = ParamType.JS_PARAM) uiJsParam: UiJsParam,
                       @Param(type = ParamType.JS_CALLBACK) callback: IJSCallback?): String {
        MLog.info(TAG, "showImChatPage param:$param")
        var pramObj: JSONObject
        mCallback = callback
        try {
            pramObj = JSONObject(param)
            // getString throws for a missing key and returns a number value as its text, e.g.
            // 12345 gives "12345".
            toUid = pramObj.getString("toUid")

            // An empty or "0" uid falls through to return an empty string without calling back.
            if (!TextUtils.isEmpty(toUid) && toUid != "0") {
                toImChat()
                return ""
            }
        } catch (e: Exception) {
            resultData.code = -1
            resultData.msg = e.message
            MLog.error(TAG, " error=", e)
            callback?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
            // The error JSON is both sent to the callback and returned, while the other paths
            // return an empty string.
            return JsonParser.toJson(resultData)
        }
        return ""
    }

    fun toImChat() {
        val application = BasicConfig.getInstance().appContext
        // Without network only a toast is shown and JS gets no callback.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            SingleToastUtil.showToast(R.string.str_network_not_capable)
            return
        }
        // When not logged in, the login page is opened with request code "ShowImChat", matched by
        // onLoginSucceed; the login events are listened to again first, as an earlier login event
        // may have dropped the binding.
        if (LoginUtil.isLogined()) {
            // 已经登录了直接拉起im小窗口
            ARouter.getInstance().build("/Im/PrivateChat")
                    .withLong("uid", toUid.toLong()).withString("from", "ShowImChat").navigation()
            // Code 0 marks the chat as opened; the reply is skipped once release has cleared
            // mCallback.
            mCallback?.run {
                resultData.code = 0
                resultData.msg = "已拉起im"
                mCallback?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
            }
        } else {
            onEventBind()
            ARouter.getInstance().build("/Login/Main").withString("key_of_login_request_code", "ShowImChat").navigation()
        }
    }

    @BusEvent
    fun onLoginSucceed(busEventArgs: OnLoginSucceedForRequestCode_EventArgs) {
        MLog.info(TAG, "onLoginSucceed")
        // Login events started with another request code skip the navigation and only reach the
        // unbind below.
        if (busEventArgs.getmRequestCode() == "ShowImChat") {
            ARouter.getInstance().build("/Im/PrivateChat")
                    .withLong("uid", toUid.toLong()).withString("from", "ShowImChat").navigation()
            mCallback?.run {
                resultData.code = 0
                resultData.msg = "已拉起im"
                mCallback?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
            }
        }
        // Unbinding after any login event means toImChat must bind again before a later login is
        // noticed.
        onEventUnBind()
    }

    /**
     * Binding in init means every instance listens for login events until release or the first
     * login event, and again from each time it opens the login page.
     */
    init {
        onEventBind()
    }

    /**
     * One binder is created per instance and reused; its own flag stops repeated binds from
     * subscribing twice.
     */
    override fun onEventBind() {
        super.onEventBind()
        if (mEventBinder == null) {
            mEventBinder = `ShowImChat$$EventBinder`()
        }
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mEventBinder != null) {
            mEventBinder!!.unBindEvent()
        }
    }
}
