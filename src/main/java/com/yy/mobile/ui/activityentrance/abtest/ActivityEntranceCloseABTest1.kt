/*
 * Variant 1 of that layer is the experiment group, with the feature enabled.
 */
package com.yy.mobile.ui.activityentrance.abtest

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class ActivityEntranceCloseABTest1 : ActivityEntranceCloseABTest() {

    override fun getName() = "实验组"

    override fun isEnable() = true
}
