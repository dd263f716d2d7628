/*
 * Configures the two-group fake-notification A/B test by handing LayerKindWrapper the same
 * activity id, name and default test that the KindsLayer annotation on FakeNotificationABTest
 * declares, then mapping test numbers to classes.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.mobile.abtest.fakenotification.FakeNotificationABTest
import com.yy.mobile.abtest.fakenotification.FakeNotificationABTest1
import com.yy.mobile.abtest.fakenotification.FakeNotificationABTest2

class FakeNotificationABTestWrapper(
    storage: KindStorage,
    clz: Class<FakeNotificationABTest>
) : LayerKindWrapper<FakeNotificationABTest>(
    storage,
    activityId = "yy_android_726_fake_notification",
    abTestGroupCount = 2,
    layerClz = clz,
    defaultTest = 2,
    name = "手YAndroid无通知权限展示假通知实验",
    owner = "pluginmainandroid",
    type = "action"
) {
    /**
     * The test numbers match the KindsItemTest values: 1 is the experiment group (isOpen true),
     * and 2 is the control and default group (isOpen false).
     */
    override fun initializeIndex() {
        mapIndex(1, 0, FakeNotificationABTest1::class.java)
        mapIndex(2, 1, FakeNotificationABTest2::class.java)
    }

}
