/*
 * Logs the result and msg fields of a leave-event response; no field is checked, so every response
 * is only recorded.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal val SendLeaveEventSuccessConsumer: Consumer<in Beauty.EventRsp> = Consumer {
    MLog.info("FaceValueViewModel", "sendLeaveEvent:${it.result} msg:${it.msg}")
}
