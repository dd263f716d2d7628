/*
 * Passes the uid to the YYABTestSDK config whenever a login succeeds. setupABTest binds the
 * generated event binder, which then routes login events to onLoginSucceed, where the uid is set
 * and logged.
 */
package com.yy.mobile.abtest

import com.yy.abtest.YYABTestSDK
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.util.log.MLog

/**
 * abtest sdk 初始化 - 指定邦定相关参数比如uid使用
 */
object ABTestConfigInitializer : EmptyEventCompat() {
    const val TAG = "ABTestConfigInitializer"
    private var mEventBinder: EventBinder<ABTestConfigInitializer>? = null

    /**
     * This must be called for the uid to be set, because only this bind starts routing login
     * events here.
     */
    fun setupABTest() {
        onEventBind()
    }

    /**
     * 登录成功处理函数
     *
     * abtest 接入 uid 设置
     */
    @BusEvent
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs) {
        val uid = busEventArgs.uid
        // setUid is chained on the SDK config and finished with apply(), so the SDK takes the uid
        // from this login.
        YYABTestSDK.getInstance().config().setUid(uid).apply()

        // 日志打印
        MLog.debug(TAG, "[onLoginSucceed] uid = $uid")
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and then reused; unbinding keeps the instance, so a later
        // onEventBind binds the same binder again.
        if (mEventBinder == null) {
            mEventBinder = `ABTestConfigInitializer$$EventBinder`()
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
