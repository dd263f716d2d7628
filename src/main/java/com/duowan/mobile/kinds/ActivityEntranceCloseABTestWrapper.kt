/*
 * Configures the two-group layered A/B test for ActivityEntranceCloseABTest under activity id
 * yy_android_741_hdtcyh by passing fixed settings to LayerKindWrapper, then maps each test number
 * to its implementing class.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceCloseABTest
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceCloseABTest1
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceCloseABTest2

class ActivityEntranceCloseABTestWrapper(
    storage: KindStorage,
    clz: Class<ActivityEntranceCloseABTest>
) : LayerKindWrapper<ActivityEntranceCloseABTest>(
    storage,
    activityId = "yy_android_741_hdtcyh",
    abTestGroupCount = 2,
    layerClz = clz,
    defaultTest = 2,
    name = "741活动弹窗优化",
    owner = "pluginmainandroid",
    type = "action"
) {
    /**
     * Tests 1 and 2 take slots 0 and 1, so the default test 2 resolves to
     * ActivityEntranceCloseABTest2.
     */
    override fun initializeIndex() {
        mapIndex(1, 0, ActivityEntranceCloseABTest1::class.java)
        mapIndex(2, 1, ActivityEntranceCloseABTest2::class.java)
    }

}
