/*
 * Reports a moment event to the Hiido statistic core under the logged-in user's uid, putting each
 * argument into a string property named key1, key2 and so on.
 */
package com.yy.mobile.ui.gallery.statistic

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.moment.request.MomentFrom
import com.yymobile.core.statistic.IHiidoStatisticCore
import java.io.Serializable

object GalleryStatistic {

    @JvmStatic
    fun momentStatistic(mid: String, from: MomentFrom) {
        sendStatistic("50501", "0024", from.statistic, mid, getUid(mid))
    }

    private fun getUid(mid: String): Long {
        // The uid is the second "_"-separated part of mid: "a_123_b" gives 123, while "a" or "a_x"
        // gives 0.
        return mid.split("_").getOrNull(1)?.toLongOrNull() ?: 0L
    }

    private fun sendStatistic(id: String, label: String, vararg args: Any) {
        var property: Property? = null
        // With no arguments no property is built and the shorter overload is called;
        // momentStatistic always passes three.
        if (args.isNotEmpty()) {
            property = Property().apply {
                args.forEachIndexed { index, arg ->
                    putString("key${index + 1}", arg.toString())
                }
            }
        }
        if (null != property) {
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), id, label, property as Serializable)
        } else {
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), id, label)
        }
    }

}
