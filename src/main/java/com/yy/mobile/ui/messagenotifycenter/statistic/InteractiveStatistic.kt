/*
 * Sends click statistics to the Hiido statistics core under event 52404: clickMenu filters by
 * classifyId and passes a label to sendStatistic, which picks the sendEventStatistic overload by
 * whether extra args exist.
 */
package com.yy.mobile.ui.messagenotifycenter.statistic

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
object InteractiveStatistic {

    @JvmStatic
    fun clickMenu(classifyId: Int) {
        // Only classifyId 8 is reported; any other value sends nothing.
        if (classifyId == 8)
            sendStatistic("0001")
    }

    private const val ID = "52404"

    private fun sendStatistic(label: String, vararg args: String) {
        if (args.isNotEmpty()) {
            val param = Property()
            // Args become keys key1, key2 and so on in order, so two args yield key1 and key2.
            args.forEachIndexed { index, s ->
                param.putString("key${index + 1}", s)
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), ID, label, param as Serializable?)
        } else {
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), ID, label)
        }
    }
}
