/*
 * Logs only the result field of a cancel-like response; no branch depends on its value, so every
 * response is just recorded.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object CancelLikeReqSuccessConsumer : Consumer<Beauty.CancelLikeResp> {
    override fun accept(it: Beauty.CancelLikeResp) {
        MLog.info("FaceValueViewModel", "cancelLikeReq:${it.result}")
    }
}
