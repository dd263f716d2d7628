/*
 * Registers SystemMenuConfig with BaseConfig as "SystemMenuConf" in the "mobyy-base" group. The
 * map key its parser looks up, "SysMenuStatConfig", is set only in the parser and is independent
 * of this name.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * 配置文件名SystemMenuConf
 * SysMenuStatConfig
 */
public class SystemMenuConf extends BaseConfig<SystemMenuConfig> {
    @Override
    protected SystemMenuConfig defaultValue() {
        return new SystemMenuConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "SystemMenuConf";
    }

    @Override
    public DataParser<SystemMenuConfig> dataParser() {
        return new SystemMenuConf$Parser();
    }
}
