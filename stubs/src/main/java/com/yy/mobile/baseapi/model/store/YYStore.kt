// Stand-in for the app's SDK: the app-wide store (YYState), reducing its own actions and handing others to processors
// (the IM module's remark update; the home plug-in's multi-line list view and discovery sub-tabs).
package com.yy.mobile.baseapi.model.store

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.baseapi.model.action.YoungModuleAction
import com.yy.mobile.baseapi.model.store.action.YYState_LastLiveAnchorUidAction
import com.yy.mobile.baseapi.model.store.action.YYState_StartUpStateAction
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction
import com.yy.mobile.model.Processor
import com.yy.mobile.model.Reducer
import com.yy.mobile.model.Store
import com.yy.mobile.plugin.homeapi.InteractFragmentSubTabAction
import com.yy.mobile.plugin.homeapi.MultiLineAction
import com.yy.mobile.plugin.homeapi.tab.HomeTabInfo
import com.yy.mobile.ui.home.PlainMultiLineView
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
        registerProcessor(processor(MultiLineAction::class.java) { PlainMultiLineView(it.context, it.callback) })
        // One tab per asked id, named as its route: its page is the id's fragment.
        registerProcessor(processor(InteractFragmentSubTabAction::class.java) { a ->
            a.tabIds.map { id ->
                val route = ARouter.getInstance().build(id.id).also { LogisticsCenter.completion(it) }
                HomeTabInfo(id, route.name, id.fragment?.name, null)
            }
        })
    }

    private fun <A, R> processor(cls: Class<A>, body: (A) -> R): Processor<A, R> =
        object : Processor<A, R> {
            override fun getActionClass(): Class<A> = cls
            override fun process(action: A): R = body(action)
        }

    private fun <A> reducer(cls: Class<A>, body: (A, YYState) -> YYState): Reducer<YYState, A> =
        object : Reducer<YYState, A> {
            override fun getActionClass(): Class<A> = cls
            override fun reduce(action: A, state: YYState): YYState = body(action, state)
        }
}
