/*
 * Declares the StartupOptConf entry under business code mobyy-base with a new StartupOptConfig as
 * the default. Its parser reads the startup_opt_switch property.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class StartupOptConf extends BaseConfig<StartupOptConfig> {

    @Override
    protected StartupOptConfig defaultValue() {
        return new StartupOptConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "StartupOptConf";
    }

    public DataParser<StartupOptConfig> dataParser() {
        return new StartupOptConf$Parser();
    }
}
