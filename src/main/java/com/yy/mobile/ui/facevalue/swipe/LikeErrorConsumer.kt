/*
 * Logs a fixed message when a like request fails, without recording the throwable.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object LikeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("FaceValueSwipeManager", "onLikeClick failed!")
    }
}
