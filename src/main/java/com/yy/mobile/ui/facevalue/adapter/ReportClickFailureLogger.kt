/*
 * Consumer for a failed report click that logs one fixed info message, whatever the error.
 */
package com.yy.mobile.ui.facevalue.adapter

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

// 点击上报失败
internal object ReportClickFailureLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueCardViewHolder", "failed report failed!")
    }
}
