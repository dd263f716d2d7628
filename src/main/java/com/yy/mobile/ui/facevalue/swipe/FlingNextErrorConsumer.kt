/*
 * Logs a fixed message when the fling-next action fails, leaving out the throwable's details.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object FlingNextErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueSwipeManager", "FaceValueFlingNextAction failed!")
    }
}
