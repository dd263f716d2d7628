/*
 * Binds HeatValueConfig to business code "mobyy-base" and the name "HeatValueConf", with a new
 * HeatValueConfig as the default and HeatValueConf$Parser for incoming data.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class HeatValueConf extends  BaseConfig<HeatValueConfig>{
    @Override
    protected HeatValueConfig defaultValue() {
        return new HeatValueConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "HeatValueConf";
    }

    @Override
    public DataParser<HeatValueConfig> dataParser() {
        return new HeatValueConf$Parser();
    }
}
