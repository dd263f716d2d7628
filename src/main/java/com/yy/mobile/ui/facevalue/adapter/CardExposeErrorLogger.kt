/*
 * Logs a failed card exposure event at error level, passing the throwable along for its stack
 * trace.
 */
package com.yy.mobile.ui.facevalue.adapter

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

// 卡片曝光上报失败
internal object CardExposeErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.error("FaceValueCardViewHolder", "sendEventReq failed:", t)
    }
}
