package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config entry "NotchConf" in "mobyy-base". Its parser reads the property "hasNotch".
 */
public class NotchConf extends BaseConfig<NotchConfig> {

    @Override
    protected NotchConfig defaultValue() {
        // A new NotchConfig has data false.
        return new NotchConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "NotchConf";
    }

    public DataParser<NotchConfig> dataParser() {
        return new NotchConf$Parser();
    }
}
