/*
 * Logs a failed cancel-like request with its throwable at info level; the error goes no further.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object CancelLikeReqErrorConsumer : Consumer<Throwable?> {
    override fun accept(it: Throwable?) {
        MLog.info("FaceValueViewModel", "cancelLikeReq failed$it")
    }
}
