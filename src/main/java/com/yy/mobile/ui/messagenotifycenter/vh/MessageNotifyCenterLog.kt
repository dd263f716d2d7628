package com.yy.mobile.ui.messagenotifycenter.vh

import com.yy.mobile.util.log.MLog

/**
 * The message notify center's log, at info (i) and error (e) level.
 */
object MessageNotifyCenterLog {
    /**
     * Thin wrappers over MLog, so the center's logging changes in one place.
     */
    fun i(tag: String, text: String) {
        MLog.info(tag, text)
    }

    fun e(tag: String, text: String) {
        MLog.error(tag, text)
    }
}
