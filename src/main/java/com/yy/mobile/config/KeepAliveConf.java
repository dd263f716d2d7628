/*
 * Declares the KeepAliveConf entry under business code mobyy-base with a new KeepAliveConfig as
 * the default. Its parser reads the property named KeepAliveConfig, not KeepAliveConf.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class KeepAliveConf extends BaseConfig<KeepAliveConfig> {

    @Override
    protected KeepAliveConfig defaultValue() {
        return new KeepAliveConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "KeepAliveConf";
    }

    public DataParser<KeepAliveConfig> dataParser() {
        return new KeepAliveConf$Parser();
    }
}
