/*
 * Registers TeenagersModeConfig with BaseConfig as "TeenagersModeConf" in the "mobyy-base" group.
 * It supplies a fresh default object and the parser that reads the tips and feature-switch
 * entries.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * TeenagersMode
 */
public class TeenagersModeConf extends BaseConfig<TeenagersModeConfig> {
    @Override
    protected TeenagersModeConfig defaultValue() {
        return new TeenagersModeConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "TeenagersModeConf";
    }

    @Override
    public DataParser<TeenagersModeConfig> dataParser() {
        return new TeenagersModeConf$Parser();
    }
}
