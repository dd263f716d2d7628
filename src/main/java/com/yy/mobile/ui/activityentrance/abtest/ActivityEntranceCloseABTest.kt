/*
 * Declares an A/B test layer whose variants answer isEnable. Its defaultTest of 2 selects the
 * variant that returns false.
 */
package com.yy.mobile.ui.activityentrance.abtest

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

/** 741弹窗优化 */
@KindsLayer(layerId = "yy_android_741_hdtcyh", name = "741活动弹窗优化", defaultTest = 2)
abstract class ActivityEntranceCloseABTest : Kind {
    abstract fun isEnable(): Boolean
}
