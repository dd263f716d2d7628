/*
 * Registers this module's three A/B test layers with the kinds framework. For each layer,
 * featureMap gets the activity id pointing at the abstract test class, and wrapperMap gets that
 * class pointing at its wrapper, so a lookup by id can reach the wrapper that picks the concrete
 * group. Plain assignment overwrites any existing entry with the same key.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import com.yy.mobile.abtest.fakenotification.FakeNotificationABTest
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceCloseABTest
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest

class KindMapSyringeKINDSpluginmainandroidKINDSmain : KindMapSyringe {

    override fun injectFeatureInto(
        featureMap: MutableMap<String, Class<out Kind>>,
        wrapperMap: MutableMap<Class<out Kind>, Class<out KindWrapper<out Kind, *>>>
    ) {
        // Each key must equal the activityId that the matching wrapper passes to LayerKindWrapper.
        featureMap["yy_android_737_showtime"] = ActivityEntranceShowTimeABTest::class.java
        wrapperMap[ActivityEntranceShowTimeABTest::class.java] =
            ActivityEntranceShowTimeABTestWrapper::class.java
        featureMap["yy_android_741_hdtcyh"] = ActivityEntranceCloseABTest::class.java
        wrapperMap[ActivityEntranceCloseABTest::class.java] =
            ActivityEntranceCloseABTestWrapper::class.java
        featureMap["yy_android_726_fake_notification"] = FakeNotificationABTest::class.java
        wrapperMap[FakeNotificationABTest::class.java] =
            FakeNotificationABTestWrapper::class.java
    }
}
