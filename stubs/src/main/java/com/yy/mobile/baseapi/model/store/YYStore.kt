// Stand-in for the app's SDK: the app-wide store (YYState), reducing its own actions and handing others to processors
// (the IM module's remark update among them).
package com.yy.mobile.baseapi.model.store

import com.yy.mobile.baseapi.model.action.YoungModuleAction
import com.yy.mobile.baseapi.model.store.action.YYState_LastLiveAnchorUidAction
import com.yy.mobile.baseapi.model.store.action.YYState_StartUpStateAction
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction
import com.yy.mobile.model.Reducer
import com.yy.mobile.model.Store
import com.yymobile.core.im.request.UpdateUserRemarkProcessor

object YYStore : Store<YYState>(YYState()) {
    /** Lets Kotlin callers write `YYStore.INSTANCE` as Java callers do. */
    val INSTANCE: YYStore get() = this

    init {
        addReducer(reducer(YYState_LastLiveAnchorUidAction::class.java) { a, s -> s.withLastLiveAnchorUid(a.lastLiveAnchorUid) })
        addReducer(reducer(YYState_StartUpStateAction::class.java) { a, s -> s.withStartUpState(a.startUpState) })
        addReducer(reducer(YYState_UseSmallTestServerAction::class.java) { a, s -> s.withUseSmallTestServer(a.isUseSmallTestServer) })
        addReducer(reducer(YoungModuleAction::class.java) { a, s -> s.withYoungMode(a.isYoungMode) })
        registerProcessor(UpdateUserRemarkProcessor())
    }

    private fun <A> reducer(cls: Class<A>, body: (A, YYState) -> YYState): Reducer<YYState, A> =
        object : Reducer<YYState, A> {
            override fun getActionClass(): Class<A> = cls
            override fun reduce(action: A, state: YYState): YYState = body(action, state)
        }
}
