/*
 * Holds four nullable strings read from property 737_badgetips_config under keys 1 to 4,
 * registered as config BadgeTipsConf in mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "BadgeTipsConf", bssCode = "mobyy-base")
class BadgeTipsConfig {

    @BssValue(property = "737_badgetips_config", key = "1")
    var yule1: String? = null

    @BssValue(property = "737_badgetips_config", key = "2")
    var yule2: String? = null

    @BssValue(property = "737_badgetips_config", key = "3")
    var qita1: String? = null

    @BssValue(property = "737_badgetips_config", key = "4")
    var stationPush: String? = null

    /**
     * A null field prints as the text null, so a key that was never set still shows up in the
     * output.
     */
    override fun toString(): String {
        return "[yule1]: $yule1, [yule2]:$yule2, [qita1]:$qita1, [stationPush]:$stationPush"
    }
}
