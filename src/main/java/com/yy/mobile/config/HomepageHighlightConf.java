/*
 * Declares the homepage highlight config in business code "mobyy-base" with the name
 * "HomepageHighlightConf". It returns an empty HomepageHighlightConfig as the default and
 * HomepageHighlightConf$Parser to read "count" and "seconds".
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class HomepageHighlightConf extends  BaseConfig<HomepageHighlightConfig>{
    @Override
    protected HomepageHighlightConfig defaultValue() {
        return new HomepageHighlightConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "HomepageHighlightConf";
    }

    @Override
    public DataParser<HomepageHighlightConfig> dataParser() {
        return new HomepageHighlightConf$Parser();
    }
}
