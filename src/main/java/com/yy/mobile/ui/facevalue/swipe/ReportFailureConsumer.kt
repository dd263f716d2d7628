/*
 * Logs a fixed message when a report fails. The error is consumed here, not rethrown.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object ReportFailureConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueSwipeManager", "report failed!")
    }
}
