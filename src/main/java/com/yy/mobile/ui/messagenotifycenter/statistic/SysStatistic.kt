/*
 * Logs and reports system notification show and click events to the Hiido statistics core, both
 * under event 52402 and told apart by label. Each method logs its inputs, builds a Property
 * holding the message ID and news ID, and sends it without a uid argument.
 */
package com.yy.mobile.ui.messagenotifycenter.statistic

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore
import java.io.Serializable

object SysStatistic {

    private const val TAG = "SysStatistic"
    private const val EVENT_ID = "52402"

    private const val SHOW_LABEL_ID = "0039"
    private const val CLICK_LABEL_ID = "0004"

    @Suppress("UNCHECKED_CAST")
    fun sysNotifyShow(msgId: Long, newsId: String?) {
        MLog.info(TAG, "sysNotifyShow msgId = $msgId, newsId = $newsId")
        val pro = Property().apply {
            putString("exp_list", msgId.toString())
            putString("news_id", newsId)
        }
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, SHOW_LABEL_ID, pro as Serializable?)
    }

    @Suppress("UNCHECKED_CAST")
    fun clickSysNotify(msgId: Long, newsId: String?) {
        MLog.info(TAG, "clickSysNotify msgId = $msgId, newsId = $newsId")
        val property = Property().apply {
            // The click event stores msgId under bsns_id, while the show event stores it under
            // exp_list.
            putString("bsns_id", msgId.toString())
            putString("news_id", newsId)
        }
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, CLICK_LABEL_ID, property as Serializable?)
    }

}
