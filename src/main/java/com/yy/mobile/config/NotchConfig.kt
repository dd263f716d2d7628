package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 * The name and bssCode equal what NotchConf returns, so keep the two in step.
 */
@BssConfig(name = "NotchConf", bssCode = "mobyy-base")
class NotchConfig {

    /**
     * Whether this device has a notch; false until the config center says so.
     */
    @BssValue(property = "hasNotch", key = "notch")
    var data: Boolean = false

    override fun toString(): String = "NotchConfig(data=$data)"
}
