/*
 * Ties YYPServiceTypesConfigData to the config center under the name and "mobyy-business" bss code
 * its @BssConfig gives; YYPServiceTypesConf$Parser builds each value.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config entry "YYPServiceTypesConf" in "mobyy-business". Its parser reads the property
 * "YYPServiceTypes".
 */
public class YYPServiceTypesConf extends BaseConfig<YYPServiceTypesConfigData> {

    @Override
    protected YYPServiceTypesConfigData defaultValue() {
        // A fresh instance whose protocolList and ext start as empty maps.
        return new YYPServiceTypesConfigData();
    }

    public String getBssCode() {
        return "mobyy-business";
    }

    public String getName() {
        return "YYPServiceTypesConf";
    }

    public DataParser<YYPServiceTypesConfigData> dataParser() {
        return new YYPServiceTypesConf$Parser();
    }
}
