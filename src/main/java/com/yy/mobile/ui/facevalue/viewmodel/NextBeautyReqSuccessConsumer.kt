/*
 * Logs only the result field of a next-beauty response; the rest of the response is ignored here.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val NextBeautyReqSuccessConsumer: Consumer<in Beauty.NextBeautyResp> = Consumer {
    MLog.info("FaceValueViewModel", "nextBeautyReq:${it.result}")
}
