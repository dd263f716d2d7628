package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 * The name and bssCode equal what YYPServiceTypesConf returns. Both fields come from the one
 * property, which is parsed key by key.
 */
@BssConfig(name = "YYPServiceTypesConf", bssCode = "mobyy-business")
class YYPServiceTypesConfigData {

    /**
     * Protocols that pages may use through the service API: max type -> its min types.
     */
    @BssValue(property = "YYPServiceTypes", key = "protocolList")
    var protocolList: Map<String, List<String>> = HashMap()

    /**
     * Extra switches, such as "needCheck".
     */
    @BssValue(property = "YYPServiceTypes", key = "ext")
    var ext: Map<String, String> = HashMap()

    override fun toString(): String = "YYPServiceTypesConfigData(protocolList=$protocolList, ext=$ext)"
}
