/*
 * RxJava predicate that passes a state-change event only when the action behind it is a
 * YYState_LastLiveAnchorUidAction, dropping every other store change.
 */
package com.yy.mobile.ui.facevalue

import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.baseapi.model.store.action.YYState_LastLiveAnchorUidAction
import com.yy.mobile.model.StateChangedEventArgs

import io.reactivex.functions.Predicate

internal object LastLiveAnchorUidActionFilter: Predicate<StateChangedEventArgs<YYState>> {
    override fun test(t: StateChangedEventArgs<YYState>): Boolean {
        return t.action is YYState_LastLiveAnchorUidAction
    }
}
