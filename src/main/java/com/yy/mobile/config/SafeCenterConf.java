/*
 * Declares the SafeCenterConf entry under business code mobyy-base. It uses a new SafeCenterConfig
 * as the default and SafeCenterConf$Parser to read the SafeCenterConfig property.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class SafeCenterConf extends BaseConfig<SafeCenterConfig> {

    @Override
    protected SafeCenterConfig defaultValue() {
        return new SafeCenterConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "SafeCenterConf";
    }

    public DataParser<SafeCenterConfig> dataParser() {
        return new SafeCenterConf$Parser();
    }
}
