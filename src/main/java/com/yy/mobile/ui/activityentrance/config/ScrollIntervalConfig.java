/*
 * Declares the scroll interval config for the config center: its business code and name, a parser
 * that reads the interval from the fetched map, and an empty data object used as the default.
 */
package com.yy.mobile.ui.activityentrance.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class ScrollIntervalConfig extends BaseConfig<ScrollIntervalConfigData> {

    @Override
    protected ScrollIntervalConfigData defaultValue() {
        return new ScrollIntervalConfigData();
    }

    public String getBssCode() {
        return "mobyy-room";
    }

    public String getName() {
        return "ScrollIntervalConfig";
    }

    public DataParser<ScrollIntervalConfigData> dataParser() {
        return new ScrollIntervalConfig$Parser();
    }
}
