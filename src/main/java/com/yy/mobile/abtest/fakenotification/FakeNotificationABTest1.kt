package com.yy.mobile.abtest.fakenotification

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class FakeNotificationABTest1 : FakeNotificationABTest() {
    override fun isOpen(): Boolean {
        // Experiment group: the feature is on.
        return true
    }

    override val name: String
        get() = "实验组"
}
