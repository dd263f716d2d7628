/*
 * Passes an event's location through only when its taskID matches the one this mapper was built
 * with; any other task yields a newly constructed default LocationCache.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.mobile.util.log.MLog
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs
import com.yymobile.core.foundation.LocationCache
import io.reactivex.functions.Function

@Suppress("FunctionName")
internal class GetLocationInfoMapper(private val taskID: Long) : Function<ILocationClient_onReceiveLocation_EventArgs, LocationCache> {
    override fun apply(it: ILocationClient_onReceiveLocation_EventArgs): LocationCache {
        MLog.info("FaceValueViewModel", "return locationInfo taskID:${it.taskID}")
        // Example: built with 7, an event with taskID 7 returns its location, while taskID 8
        // returns a default one.
        return if (taskID == it.taskID) {
            it.location
        } else {
            LocationCache()
        }
    }
}
