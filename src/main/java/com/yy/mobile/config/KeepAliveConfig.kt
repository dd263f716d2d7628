/*
 * Holds four values from property KeepAliveConfig: an Int value defaulting to -1, an Int maxTry
 * defaulting to 3, and two Booleans, autoSwitch and newEdition, both defaulting to false.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "KeepAliveConf", bssCode = "mobyy-base")
class KeepAliveConfig {

    @BssValue(property = "KeepAliveConfig", key = "value")
    var value: Int = -1

    @BssValue(property = "KeepAliveConfig", key = "maxTry")
    var maxTry: Int = 3

    @BssValue(property = "KeepAliveConfig", key = "autoSwitch")
    var autoSwitch: Boolean = false

    @BssValue(property = "KeepAliveConfig", key = "newEdition")
    var newEdition: Boolean = false

    /**
     * The fields are separated by spaces, not commas.
     */
    override fun toString(): String {
        return "KeepAliveConfig(value=$value maxTry=$maxTry autoSwitch=$autoSwitch newEdition=$newEdition)"
    }

}
