/*
 * Registers YapmConfig with BaseConfig as "YapmConf" in the "mobyy-base" group, with a fresh
 * default and the parser for the "yapm_config" entry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * YapmConf
 */
public class YapmConf extends BaseConfig<YapmConfig> {
    @Override
    protected YapmConfig defaultValue() {
        return new YapmConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "YapmConf";
    }

    @Override
    public DataParser<YapmConfig> dataParser() {
        return new YapmConf$Parser();
    }
}
