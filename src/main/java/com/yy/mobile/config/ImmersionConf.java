/*
 * Binds the ImmersionWhiteList value to the config center. Its name and bss code match the data
 * class's @BssConfig, and ImmersionConf$Parser does the parsing.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config entry "ImmersionConf" in "mobyy-base". Its parser reads the property "immersionWhiteList".
 */
public class ImmersionConf extends BaseConfig<ImmersionWhiteList> {

    @Override
    protected ImmersionWhiteList defaultValue() {
        // A fresh instance, so its data flag starts false.
        return new ImmersionWhiteList();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "ImmersionConf";
    }

    public DataParser<ImmersionWhiteList> dataParser() {
        return new ImmersionConf$Parser();
    }
}
