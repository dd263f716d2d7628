/*
 * Registers the statistic and GIF switch with BaseConfig under the name
 * "StatisticAndGifSwitchConfig" and the "mobyy-base" group code. It supplies a fresh default
 * object and the parser that reads the "StatisticAndGifConfig" entry.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * StatisticAndGifSwitchConf
 */
public class StatisticAndGifSwitchConfig extends BaseConfig<StatisticAndGifConfig> {
    @Override
    protected StatisticAndGifConfig defaultValue() {
        return new StatisticAndGifConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "StatisticAndGifSwitchConfig";
    }

    @Override
    public DataParser<StatisticAndGifConfig> dataParser() {
        return new StatisticAndGifSwitchConfig$Parser();
    }
}
