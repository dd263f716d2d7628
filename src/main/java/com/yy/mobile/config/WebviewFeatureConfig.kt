package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 * The name and bssCode equal what WebviewFeatureConf returns, so change them together. The code is
 * "mobyy-business".
 */
@BssConfig(name = "WebviewFeatureConf", bssCode = "mobyy-business")
class WebviewFeatureConfig {

    /**
     * 1 turns on the web view's low-memory feature; off (0) until the config center supplies a
     * value. A field, as the web view fragment reads it.
     */
    @BssValue(property = "WebviewFeature", key = "isUsedLowMemoryFeature")
    @JvmField
    var isUsedLowMemoryFeature: Int = 0

    override fun toString(): String = "WebviewFeatureConfig(isUsedLowMemoryFeature=$isUsedLowMemoryFeature)"
}
