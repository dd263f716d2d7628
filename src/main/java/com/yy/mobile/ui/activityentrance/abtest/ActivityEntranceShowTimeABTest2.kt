/*
 * The control variant is the layer's default. It is disabled and returns a fixed interval of 3
 * seconds instead of the configured value.
 */
package com.yy.mobile.ui.activityentrance.abtest

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(2)
class ActivityEntranceShowTimeABTest2 : ActivityEntranceShowTimeABTest() {

    override fun getName(): String {
        return "对照组"
    }

    /**轮播的时间*/
    override fun getTime(): Long {
        return 3L
    }

    override fun isEnable(): Boolean {
        return false
    }
}
