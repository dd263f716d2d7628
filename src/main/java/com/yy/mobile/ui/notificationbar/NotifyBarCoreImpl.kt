/*
 * Shows the notification bar while the app is in the background and hides it in the foreground,
 * delegating both actions to the NotifyBarAbtest kind. Construction binds the bus events through
 * the binder and then hides the bar. After that, the binder calls onAppForeground and
 * onAppBackground as the app changes state. The binder is created once and kept in mEventBinder,
 * so later unbind and bind calls reuse the same instance.
 */
package com.yy.mobile.ui.notificationbar

import com.duowan.mobile.main.kinds.Kinds
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.abtest.notifybar.NotifyBarAbtest
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs
import com.yy.mobile.util.log.MLog
import com.yymobile.core.AbstractBaseCore
import com.yymobile.core.notificationbar.INotifyBarCore

@DartsRegister(dependent = INotifyBarCore::class)
class NotifyBarCoreImpl : AbstractBaseCore(), INotifyBarCore {
    companion object {
        private const val TAG = "NotifyBarCoreImpl"
    }
    /**
     * Created on the first onEventBind and kept so onEventUnBind can release the same
     * subscriptions.
     */
    private var mEventBinder : EventBinder<NotifyBarCoreImpl>? = null

    init {
        MLog.info(TAG, "init")
        onEventBind()

        // The core starts with the bar hidden, the same state onAppForeground sets.
        hideNotificationBar()
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (null != mEventBinder) {
            mEventBinder?.unBindEvent()
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        if (null == mEventBinder) {
            mEventBinder = `NotifyBarCoreImpl$$EventBinder`()
        }
        // bindEvent ignores repeat calls while already bound, so calling onEventBind twice
        // subscribes only once.
        mEventBinder?.bindEvent(this)
    }

    override fun hideNotificationBar() {
        // The kind is looked up on every call rather than cached.
        val notifyBarAbTest = Kinds.of(NotifyBarAbtest::class.java)
        notifyBarAbTest.hideNotificationBar()
    }

    override fun launchNotificationBar() {
        val notifyBarAbTest = Kinds.of(NotifyBarAbtest::class.java)
        notifyBarAbTest.launchNotificationBar()
    }

    @BusEvent
    fun onAppForeground(event: IForeBackgroundClient_onBack2foreground_EventArgs) {
        MLog.info(TAG, "onAppForeground")
        hideNotificationBar()
    }

    @BusEvent
    fun onAppBackground(event: IForeBackgroundClient_onFore2background_EventArgs) {
        MLog.info(TAG, "onAppBackground")
        launchNotificationBar()
    }
}
