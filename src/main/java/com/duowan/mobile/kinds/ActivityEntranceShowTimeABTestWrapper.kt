/*
 * Configures the two-group layered A/B test for ActivityEntranceShowTimeABTest under activity id
 * yy_android_737_showtime by handing fixed settings to LayerKindWrapper and mapping each test
 * number to an implementing class.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest1
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest2

class ActivityEntranceShowTimeABTestWrapper(
    storage: KindStorage,
    clz: Class<ActivityEntranceShowTimeABTest>
) : LayerKindWrapper<ActivityEntranceShowTimeABTest>(
    storage,
    activityId = "yy_android_737_showtime",
    abTestGroupCount = 2,
    layerClz = clz,
    defaultTest = 2,
    name = "轮播间隔时间",
    owner = "pluginmainandroid",
    type = "action"
) {
    /**
     * Test 1 takes slot 0 and test 2 takes slot 1; the two calls match abTestGroupCount = 2, and
     * defaultTest = 2 points at ActivityEntranceShowTimeABTest2.
     */
    override fun initializeIndex() {
        mapIndex(1, 0, ActivityEntranceShowTimeABTest1::class.java)
        mapIndex(2, 1, ActivityEntranceShowTimeABTest2::class.java)
    }

}
