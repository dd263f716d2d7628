/*
 * Declares the ResNotFoundConf entry under business code mobyy-base. It uses a new
 * ResNotFoundConfig as the default and ResNotFoundConf$Parser to read the ResNotFoundConfig
 * property.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class ResNotFoundConf extends BaseConfig<ResNotFoundConfig> {

    @Override
    protected ResNotFoundConfig defaultValue() {
        return new ResNotFoundConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "ResNotFoundConf";
    }

    public DataParser<ResNotFoundConfig> dataParser() {
        return new ResNotFoundConf$Parser();
    }
}
