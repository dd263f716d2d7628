/*
 * Declares an A/B test layer for the carousel interval. Each variant returns an interval in
 * seconds and an enabled flag.
 */
package com.yy.mobile.ui.activityentrance.abtest

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

/** 737轮播间隔时间 */
@KindsLayer(layerId = "yy_android_737_showtime", name = "轮播间隔时间", defaultTest = 2)
abstract class ActivityEntranceShowTimeABTest : Kind {
    abstract fun getTime(): Long

    abstract fun isEnable(): Boolean
}
