/*
 * Declares the fake-notification test layer; its groups report through isOpen whether the feature
 * is on.
 */
package com.yy.mobile.abtest.fakenotification

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

@KindsLayer(
    layerId = "yy_android_726_fake_notification",
    name = "手YAndroid无通知权限展示假通知实验",
    defaultTest = 2
)
abstract class FakeNotificationABTest : Kind {
    abstract fun isOpen(): Boolean
}
