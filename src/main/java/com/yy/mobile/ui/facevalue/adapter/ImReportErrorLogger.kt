/*
 * Takes errors from the report chain in AnchorReportAction and logs only the throwable's message
 * at info level.
 */
package com.yy.mobile.ui.facevalue.adapter

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

// 举报截图失败
internal object ImReportErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueCardViewHolder", "report failed! ${it.message}")
    }
}
