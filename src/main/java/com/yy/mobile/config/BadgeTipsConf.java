/*
 * Registers the badge tips config under business code "mobyy-base" and the name "BadgeTipsConf",
 * with an empty BadgeTipsConfig as the default and BadgeTipsConf$Parser to read incoming data.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class BadgeTipsConf extends  BaseConfig<BadgeTipsConfig>{
    @Override
    protected BadgeTipsConfig defaultValue() {
        return new BadgeTipsConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "BadgeTipsConf";
    }

    @Override
    public DataParser<BadgeTipsConfig> dataParser() {
        return new BadgeTipsConf$Parser();
    }
}
