/*
 * Ties the SubPageFastJumpConfig data type to BaseConfig under the name "SubPageFastJumpConf" and
 * the "mobyy-base" group code. It supplies a fresh default and the parser that reads the
 * "SubPageFastJumpConfig" entry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * 配置文件名SubPageFastJumpConf
 * SubPageFastJumpConfig
 */
public class SubPageFastJumpConf extends BaseConfig<SubPageFastJumpConfig> {
    @Override
    protected SubPageFastJumpConfig defaultValue() {
        return new SubPageFastJumpConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "SubPageFastJumpConf";
    }

    @Override
    public DataParser<SubPageFastJumpConfig> dataParser() {
        return new SubPageFastJumpConf$Parser();
    }
}
