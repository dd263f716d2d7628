/*
 * Logs any connect error under the swipe manager's tag, including the throwable itself.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object ConnectErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueSwipeManager", "connect error", it)
    }
}
