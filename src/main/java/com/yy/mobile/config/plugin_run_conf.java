/*
 * Registers PluginRunUIThread with BaseConfig as "plugin_run_conf" in the "mobyy-base" group. The
 * parser it returns reads the differently named "plugin_run_thread" entry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * plugin_run_conf
 */
public class plugin_run_conf extends BaseConfig<PluginRunUIThread> {
    @Override
    protected PluginRunUIThread defaultValue() {
        return new PluginRunUIThread();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "plugin_run_conf";
    }

    @Override
    public DataParser<PluginRunUIThread> dataParser() {
        return new plugin_run_conf$Parser();
    }
}
