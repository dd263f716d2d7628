/*
 * Holds two values from property HomepageHighlightConfig: an Int count defaulting to 3 and a Long
 * seconds defaulting to 60, where the 1L factor makes the literal a Long.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "HomepageHighlightConf", bssCode = "mobyy-base")
class HomepageHighlightConfig {

    // 出现的次数
    @BssValue(property = "HomepageHighlightConfig", key = "count")
    var count: Int = 3

    // 时间间隔
    // 单位（秒）
    @BssValue(property = "HomepageHighlightConfig", key = "seconds")
    var seconds: Long = 60 * 1L

    override fun toString(): String {
        return "HomepageHighlightConfig(count=$count, seconds=$seconds)"
    }

}
