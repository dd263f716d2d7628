/*
 * Holds one integer switch read from key switch of FakeNotificationConfig; isOpen is true only
 * when it equals 1, so the default 0 is closed.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "FakeNotificationConf", bssCode = "mobyy-base")
public data class FakeNotificationConfig(
    @BssValue(property = "FakeNotificationConfig", key = "switch")
    var tSwitch: Int = 0
) {

    public fun isOpen(): Boolean {
        return tSwitch == 1
    }

}
