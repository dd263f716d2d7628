package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 * The name and bssCode equal what ImmersionConf returns, so keep the two in step.
 */
@BssConfig(name = "ImmersionConf", bssCode = "mobyy-base")
class ImmersionWhiteList {

    /**
     * Whether this device is on the immersion white list; false until the config center says so.
     */
    @BssValue(property = "immersionWhiteList", key = "whiteList")
    var data: Boolean = false

    override fun toString(): String = "ImmersionWhiteList(data=$data)"
}
