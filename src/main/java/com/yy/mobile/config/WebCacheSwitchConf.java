/*
 * Registers WebCacheSwitchConfig with BaseConfig as "WebCacheSwitchConf". Unlike the other configs
 * here it uses the "mobyy-business" group code, and its parser reads the "WebFemms" entry rather
 * than one matching the name.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * WebCacheSwitchConf
 * openSwitch / imgSwitch / verifySwitch 开关
 */
public class WebCacheSwitchConf extends BaseConfig<WebCacheSwitchConfig> {
    @Override
    protected WebCacheSwitchConfig defaultValue() {
        return new WebCacheSwitchConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-business";
    }

    @Override
    public String getName() {
        return "WebCacheSwitchConf";
    }

    @Override
    public DataParser<WebCacheSwitchConfig> dataParser() {
        return new WebCacheSwitchConf$Parser();
    }
}
