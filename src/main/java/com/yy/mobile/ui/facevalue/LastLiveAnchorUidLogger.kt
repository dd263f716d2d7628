/*
 * RxJava consumer that logs, at debug level, the lastLiveAnchorUid held in the new state of each
 * state-change event it receives.
 */
package com.yy.mobile.ui.facevalue

import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.model.StateChangedEventArgs
import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object LastLiveAnchorUidLogger: Consumer<StateChangedEventArgs<YYState>> {
    override fun accept(t: StateChangedEventArgs<YYState>) {
        MLog.debug("FaceValueActivity", "lastAnchorUid:" + t.state.lastLiveAnchorUid)
    }
}
