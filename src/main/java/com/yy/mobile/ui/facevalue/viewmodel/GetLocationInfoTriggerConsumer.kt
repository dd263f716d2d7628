/*
 * Takes a Disposable, the shape of an RxJava on-subscribe hook, and asks the location core for
 * recent location info under this consumer's taskID. The same taskID is what GetLocationInfoMapper
 * compares against to keep only the matching reply.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.foundation.ILocationCore
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

@Suppress("FunctionName")
internal class GetLocationInfoTriggerConsumer(private val taskID: Long) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        MLog.info("FaceValueViewModel", " getRecentLocationInfo")
        (ICoreManagerBase.getCore(ILocationCore::class.java) as ILocationCore).getRecentLocationInfo(taskID, 1)
    }
}
