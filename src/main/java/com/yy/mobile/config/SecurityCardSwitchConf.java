/*
 * Declares the SecurityCardSwitchConf entry under business code mobyy-business, unlike most
 * entries here. It uses a new SecurityCardSwitchConfig as the default and
 * SecurityCardSwitchConf$Parser, which reads the SecurityCardSwitch property.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class SecurityCardSwitchConf extends BaseConfig<SecurityCardSwitchConfig> {

    @Override
    protected SecurityCardSwitchConfig defaultValue() {
        return new SecurityCardSwitchConfig();
    }

    public String getBssCode() {
        return "mobyy-business";
    }

    public String getName() {
        return "SecurityCardSwitchConf";
    }

    public DataParser<SecurityCardSwitchConfig> dataParser() {
        return new SecurityCardSwitchConf$Parser();
    }
}
