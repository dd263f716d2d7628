// Stand-in for the app's SDK: the host's home page store.
package com.yy.mobile.plugin.homeapi.store

import com.yy.mobile.model.Reducer
import com.yy.mobile.model.Store
import com.yy.mobile.plugin.homeapi.store.action.HomePageState_QuickEntryOfficialMsgAction

object HomePageStore : Store<HomePageState>(HomePageState()) {
    init {
        addReducer(object : Reducer<HomePageState, HomePageState_QuickEntryOfficialMsgAction> {
            override fun getActionClass() = HomePageState_QuickEntryOfficialMsgAction::class.java
            override fun reduce(action: HomePageState_QuickEntryOfficialMsgAction, state: HomePageState) =
                state.withQuickEntryOfficialMsg(action.quickEntryOfficialMsg)
        })
    }
}
