/*
 * Every public method forwards to send with its own label, so all six events share one event id
 * and the same two keys.
 */
package com.yy.mobile.ui.activityentrance

import com.yy.hiidostatis.defs.obj.Property
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * Statistics of the activity entrances (the carousel button and its popup): each event carries
 * the entrance type (1 IM, 2 home, 3 channel) and the activity id.
 */
object ActivityEntranceHiidoReport {
    private const val EVENT_ID = "51910"
    /**
     * Labels 0001 to 0003 are the carousel button's show, click and close, and 0004 to 0006 are
     * the same three for the popup.
     */
    private const val LABEL_SHOW = "0001"
    private const val LABEL_CLICK = "0002"
    private const val LABEL_CLOSE = "0003"
    private const val LABEL_POPUP_SHOW = "0004"
    private const val LABEL_POPUP_CLICK = "0005"
    private const val LABEL_POPUP_CLOSE = "0006"

    fun sendShowEventStatistic(entranceType: Int, activityId: Int) = send(LABEL_SHOW, entranceType, activityId)

    fun sendClickEventStatistic(entranceType: Int, activityId: Int) = send(LABEL_CLICK, entranceType, activityId)

    fun sendCloseEventStatistic(entranceType: Int, activityId: Int) = send(LABEL_CLOSE, entranceType, activityId)

    fun sendShowPopupEventStatistic(entranceType: Int, activityId: Int) = send(LABEL_POPUP_SHOW, entranceType, activityId)

    fun sendClickPopupEventStatistic(entranceType: Int, activityId: Int) = send(LABEL_POPUP_CLICK, entranceType, activityId)

    fun sendClosePopupEventStatistic(entranceType: Int, activityId: Int) = send(LABEL_POPUP_CLOSE, entranceType, activityId)

    private fun send(label: String, entranceType: Int, activityId: Int) {
        val prop = Property()
        // Both values are sent as decimal strings: entranceType 2 and activityId 305 give key1 "2"
        // and key2 "305".
        prop.putString("key1", entranceType.toString())
        prop.putString("key2", activityId.toString())
        // The statistics core is looked up on each call, and when none is registered the event is
        // dropped.
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(EVENT_ID, label, prop)
    }
}
