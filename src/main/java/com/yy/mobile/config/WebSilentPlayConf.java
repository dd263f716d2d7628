/*
 * Registers WebSilentPlayConfig with BaseConfig as "WebSilentPlayConf" in the "mobyy-base" group.
 * It supplies a fresh default and the parser that reads the lower-camel "webSilentPlay" entry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * WebSilentPlayConf
 */
public class WebSilentPlayConf extends BaseConfig<WebSilentPlayConfig> {
    @Override
    protected WebSilentPlayConfig defaultValue() {
        return new WebSilentPlayConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "WebSilentPlayConf";
    }

    @Override
    public DataParser<WebSilentPlayConfig> dataParser() {
        return new WebSilentPlayConf$Parser();
    }
}
