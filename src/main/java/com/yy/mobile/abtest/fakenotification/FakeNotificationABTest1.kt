/*
 * Test 1, the experiment group: isOpen always returns true, which turns the feature on.
 */
package com.yy.mobile.abtest.fakenotification

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class FakeNotificationABTest1 : FakeNotificationABTest() {
    override fun isOpen(): Boolean {
        return true
    }

    override fun getName() = "实验组"
}
