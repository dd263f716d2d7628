/*
 * Holds one integer, heatSwitch, read from property HeatValueConfig with a default of -1, and
 * prints it through toString.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "HeatValueConf", bssCode = "mobyy-base")
class HeatValueConfig {

    @BssValue(property = "HeatValueConfig", key = "heatSwitch")
    var heatSwitch: Int = -1

    override fun toString(): String {
        return "HeatValueConfig(heatSwitch=$heatSwitch)"
    }
}
