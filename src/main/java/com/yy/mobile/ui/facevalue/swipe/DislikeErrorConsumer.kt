/*
 * Logs a fixed message when a dislike request fails. The throwable is not logged.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object DislikeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueSwipeManager", "onDisLikeClick failed!")
    }
}
