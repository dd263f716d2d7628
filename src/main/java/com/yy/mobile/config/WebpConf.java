/*
 * Registers WebPConfigData with BaseConfig as "WebpConf" in the "mobyy-base" group. It gives a
 * fresh default object and the parser for the "WebpConfig" entry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * WebpConf
 */
public class WebpConf extends BaseConfig<WebPConfigData> {
    @Override
    protected WebPConfigData defaultValue() {
        return new WebPConfigData();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "WebpConf";
    }

    @Override
    public DataParser<WebPConfigData> dataParser() {
        return new WebpConf$Parser();
    }
}
