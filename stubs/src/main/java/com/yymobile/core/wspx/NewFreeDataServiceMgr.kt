// Stand-in for the app's cores: NewFreeDataServiceMgr, the carrier free-data service: keeps the status the server
// last sent (1 free) and the current network state.
package com.yymobile.core.wspx

import com.yymobile.core.UriProvider
import com.yymobile.core.utils.IConnectivityCore

object NewFreeDataServiceMgr {
    @JvmField
    val REQ_FREE_DATA_URL: String = UriProvider.SERVER + "/freedata/status"

    @Volatile
    var freeStatus: Int = 0
        private set

    @Volatile
    var networkState: IConnectivityCore.ConnectivityState? = null
        private set

    fun syncServiceStatus(free: Int) {
        freeStatus = free
    }

    fun networkStateChange(state: IConnectivityCore.ConnectivityState?) {
        networkState = state
    }
}
