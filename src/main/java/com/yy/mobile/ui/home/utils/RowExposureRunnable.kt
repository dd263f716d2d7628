package com.yy.mobile.ui.home.utils

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yymobile.core.CoreFactory
import com.yymobile.core.live.livedata.DoubleItemInfo
import com.yymobile.core.live.livedata.HomeItemInfo
import com.yymobile.core.live.livenav.LiveNavInfo
import com.yymobile.core.live.livenav.SubLiveNavItem
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * Reports one exposed row of a double-column page: key1 the page id (nav biz, or nav biz + "_" +
 * sub-nav biz unless the sub-nav is "idx"), key2 the row's items as uid_sid_pos_token, each
 * followed by "#", key3 the row's module id.
 */
internal class RowExposureRunnable(
    private val doubleItemInfo: DoubleItemInfo,
    private val navInfo: LiveNavInfo?,
    private val subNavInfo: SubLiveNavItem?
) : Runnable {

    companion object {
        private const val FUNCTION_ROW_EXPOSURE = "0001"
    }

    override fun run() {
        // A row may hold one item or two; listOfNotNull drops a missing one, and with both missing
        // nothing is reported.
        val items = listOfNotNull<HomeItemInfo>(doubleItemInfo.first, doubleItemInfo.second)
        if (items.isEmpty()) {
            return
        }
        val key2 = StringBuilder()
        for (item in items) {
            // Example: uid 5, sid 7, pos 2 and no token give "5_7_2_#"; a null token becomes
            // empty.
            key2.append(item.uid).append("_").append(item.sid).append("_").append(item.pos)
                .append("_").append(item.token ?: "").append("#")
        }
        val property = Property()
        property.putString("key1", pageId())
        property.putString("key2", key2.toString())
        // The module id comes from the first item present.
        property.putString("key3", items[0].moduleId.toString())
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(),
            LivingStatisticUtils.StatisticValue.LiveHome.PAGE_ID, FUNCTION_ROW_EXPOSURE, property)
    }

    private fun pageId(): String {
        val nav = navInfo ?: return ""
        val sub = subNavInfo ?: return nav.biz
        // Example: nav "a" with sub "idx" gives "a", with sub "b" gives "a_b"; no sub gives "a",
        // and no nav gives an empty id.
        return if ("idx" == sub.biz) nav.biz else nav.biz + "_" + sub.biz
    }
}
