/*
 * Test 2, the control and default group: isOpen always returns false.
 */
package com.yy.mobile.abtest.fakenotification

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(2)
class FakeNotificationABTest2 : FakeNotificationABTest() {
    override fun isOpen(): Boolean {
        return false
    }

    override fun getName() = "对照组"
}
