/*
 * Declares the OneClickLogin entry, which together with SecurityCardSwitchConf is under business
 * code mobyy-business. It uses a new OneClickLoginConfig as the default and OneClickLogin$Parser
 * as the parser.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class OneClickLogin extends BaseConfig<OneClickLoginConfig> {

    @Override
    protected OneClickLoginConfig defaultValue() {
        return new OneClickLoginConfig();
    }

    public String getBssCode() {
        return "mobyy-business";
    }

    public String getName() {
        return "OneClickLogin";
    }

    public DataParser<OneClickLoginConfig> dataParser() {
        return new OneClickLogin$Parser();
    }
}
