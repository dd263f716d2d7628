/*
 * Ties WebviewFeatureConfig to the config center under the "mobyy-business" bss code its
 * @BssConfig names, with WebviewFeatureConf$Parser building each value.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config entry "WebviewFeatureConf" in "mobyy-business". Its parser reads the property
 * "WebviewFeature".
 */
public class WebviewFeatureConf extends BaseConfig<WebviewFeatureConfig> {

    @Override
    protected WebviewFeatureConfig defaultValue() {
        // A fresh instance with isUsedLowMemoryFeature at 0, the off value.
        return new WebviewFeatureConfig();
    }

    public String getBssCode() {
        return "mobyy-business";
    }

    public String getName() {
        return "WebviewFeatureConf";
    }

    public DataParser<WebviewFeatureConfig> dataParser() {
        return new WebviewFeatureConf$Parser();
    }
}
