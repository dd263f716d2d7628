/*
 * Declares the SatelliteConfig entry under business code mobyy-base. It uses a new SatelliteSwitch
 * as the default, with mSwitch starting at 1, and SatelliteConfig$Parser as the parser.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class SatelliteConfig extends BaseConfig<SatelliteSwitch> {

    @Override
    protected SatelliteSwitch defaultValue() {
        return new SatelliteSwitch();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "SatelliteConfig";
    }

    public DataParser<SatelliteSwitch> dataParser() {
        return new SatelliteConfig$Parser();
    }
}
