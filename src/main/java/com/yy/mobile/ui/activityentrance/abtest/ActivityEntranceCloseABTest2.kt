/*
 * Variant 2 is the control group and the layer's default, with the feature disabled.
 */
package com.yy.mobile.ui.activityentrance.abtest

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(2)
class ActivityEntranceCloseABTest2 : ActivityEntranceCloseABTest() {

    override fun getName() = "对照组"

    override fun isEnable() = false
}
