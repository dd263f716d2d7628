/*
 * Ties JsSafeDomainConfig to the config center under the name and bss code its @BssConfig gives,
 * with JsSafeDomainConf$Parser building each value.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * Config entry "JsSafeDomainConf" in "mobyy-base". Its parser reads the property "JsSafeDomain".
 */
public class JsSafeDomainConf extends BaseConfig<JsSafeDomainConfig> {

    @Override
    protected JsSafeDomainConfig defaultValue() {
        // Starts with an empty domain list, so isInDomain returns false for every url.
        return new JsSafeDomainConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "JsSafeDomainConf";
    }

    public DataParser<JsSafeDomainConfig> dataParser() {
        return new JsSafeDomainConf$Parser();
    }
}
