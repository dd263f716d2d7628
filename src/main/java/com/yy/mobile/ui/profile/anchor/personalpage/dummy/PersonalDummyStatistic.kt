/*
 * Reports personal-page and backup-channel events to the statistics core, all under one event id
 * and told apart by label id. Each method looks up IHiidoStatisticCore through CoreManager and
 * sends nothing if that lookup returns null.
 */
package com.yy.mobile.ui.profile.anchor.personalpage.dummy

import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticCore

// 主播个人页 备用频道 的统计事件
object PersonalDummyStatistic {
    private const val EVENT_ID = "52511"
    private const val LABEL_ID_PERSONAL_PAGE_EXPOSE = "0001"
    private const val LABEL_ID_DUMMY_VIEW_EXPOSE = "0002"
    private const val LABEL_ID_DUMMY_VIEW_CLICK = "0003"
    private const val LABEL_ID_PERSONAL_PAGE_FOLLOW_CLICK = "0004"

    fun personalPageExpose() {
        CoreManager.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(EVENT_ID, LABEL_ID_PERSONAL_PAGE_EXPOSE)
    }

    fun dummyViewExpose() {
        CoreManager.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(EVENT_ID, LABEL_ID_DUMMY_VIEW_EXPOSE)
    }

    fun dummyViewClick() {
        CoreManager.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(EVENT_ID, LABEL_ID_DUMMY_VIEW_CLICK)

    }

    @JvmStatic
    fun follow() {
        CoreManager.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(EVENT_ID, LABEL_ID_PERSONAL_PAGE_FOLLOW_CLICK)

    }
}
