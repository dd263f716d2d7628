/*
 * The experiment variant is enabled. Its interval comes from the remotely configured
 * ScrollIntervalConfigData, so it follows that config and its stored fallback.
 */
package com.yy.mobile.ui.activityentrance.abtest

import com.duowan.mobile.main.annotation.KindsItemTest
import com.example.configcenter.Publess
import com.yy.mobile.ui.activityentrance.config.ScrollIntervalConfigData
import com.yy.mobile.util.log.MLog

@KindsItemTest(1)
class ActivityEntranceShowTimeABTest1 : ActivityEntranceShowTimeABTest() {

    override fun getName(): String {
        return "实验组"
    }

    /**轮播的时间*/
    override fun getTime(): Long {
        // The as cast throws if the config data is null or of another type.
        val config = Publess.of(ScrollIntervalConfigData::class.java).data as ScrollIntervalConfigData
        val time = config.getIntervalSecond()
        MLog.info("ActivityEntranceShowTimeABTest", "getTime $time")
        return time
    }

    override fun isEnable(): Boolean {
        return true
    }
}
