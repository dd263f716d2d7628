// Stand-in for the app's SDK: the account store (YCloudState), reducing UpdateCurrentAccountAction.
package com.yy.mobile.model.store

import com.yy.mobile.model.Reducer
import com.yy.mobile.model.Store
import com.yy.mobile.model.action.UpdateCurrentAccountAction

object YCloudStore : Store<YCloudState>(YCloudState(null)) {
    init {
        addReducer(object : Reducer<YCloudState, UpdateCurrentAccountAction> {
            override fun getActionClass(): Class<UpdateCurrentAccountAction> = UpdateCurrentAccountAction::class.java
            override fun reduce(action: UpdateCurrentAccountAction, state: YCloudState): YCloudState =
                YCloudState(action.account)
        })
    }
}
