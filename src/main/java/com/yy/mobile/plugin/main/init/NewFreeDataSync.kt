/*
 * Reads the state from OldWspxStatusMgr.getWspxStateInfo() and, if there is one, sends its phone
 * number and package id with the common privacy parameters as a query request to the free-data
 * URL. A reply with code 0 and non-null data passes its free value to
 * NewFreeDataServiceMgr.syncServiceStatus. Errors are only logged. Every reply is parsed with the
 * single Gson instance held by the object.
 */
package com.yy.mobile.plugin.main.init

import com.google.gson.Gson
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.log.MLog
import com.yymobile.core.utils.CommonParamUtil
import com.yymobile.core.wspx.NewFreeDataServiceMgr
import com.yymobile.core.wspx.OldWspxStatusMgr

object NewFreeDataSync {
    private const val TAG = "NewFreeDataSync"

    private val mGson: Gson = Gson()

    fun syncServiceStatus() {
        val wspxState = OldWspxStatusMgr.getWspxStateInfo()
        MLog.info(
            TAG, "syncServiceStatus wspxState = " + wspxState
        )

        // A null state skips the request entirely, so nothing is synced.
        if (wspxState != null) {
            wspxState.let {
                val phoneNum = it.wspxPhoneNumber
                val packageId = it.packageId

                var params = CommonParamUtil.fillCommonParamPrivacy()
                params.put("phoneNumber", phoneNum)
                params.put("packageId", packageId)

                val reqUrl = NewFreeDataServiceMgr.REQ_FREE_DATA_URL

                MLog.info(TAG, "syncServiceStatus reqUrl = " + reqUrl + params)

                RequestManager.instance()

                    .submitStringQueryRequest(reqUrl, params,

                        ResponseListener { response: String ->

                            MLog.info(TAG, "syncServiceStatus response = " + response)

                            // Gson returns null for an empty response body, and the null check
                            // below covers that case.
                            val data = mGson.fromJson(response, SyncServiceStatusInfo::class.java)

                            MLog.info(TAG, "syncServiceStatus parse data = " + data)

                            // Only the code decides success, and the success flag and message are
                            // ignored: code 0 with free 1 forwards 1.
                            if (data != null && data.code == 0 && data.data != null) {
                                NewFreeDataServiceMgr.syncServiceStatus(data.data.free)
                            }
                        },
                        ResponseErrorListener { error ->
                            MLog.info(TAG, "syncServiceStatus error msg: " + error)
                        })
            }
        }
    }
}
