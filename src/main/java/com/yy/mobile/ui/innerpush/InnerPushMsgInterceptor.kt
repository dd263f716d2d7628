/*
 * Decides whether an unread-message event should be intercepted. It returns true only when the app
 * is in the foreground and the event carries the dummy flag, and it logs both inputs on every
 * call.
 */
package com.yy.mobile.ui.innerpush

import com.yy.mobile.baseapi.common.YYAppInfoHolder
import com.yy.mobile.util.log.MLog
import com.yymobile.core.im.event.NewUnreadMessageEventArgs

object InnerPushMsgInterceptor {
    private const val TAG = "InnerPushMsgInterceptor"
    /**
     * 应用在前台时拦截伪消息
     */
    fun interceptInnerPushMsg(events: NewUnreadMessageEventArgs): Boolean {
        val isForeground = YYAppInfoHolder.isForeground()
        val isDummyMsg = events.isDummyFlag()
        MLog.info(TAG, "handleDummyMsg isForeground = $isForeground, isDummyMsg = $isDummyMsg")
        // Every other combination returns false, including a dummy message while the app is in the
        // background.
        if (isForeground && isDummyMsg) {
            return true
        }
        return false
    }
}
