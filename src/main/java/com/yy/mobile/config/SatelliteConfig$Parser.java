/*
 * Reads the satellite_active property as plain integer text, with no JSON around it, into a new
 * SatelliteSwitch.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

public class SatelliteConfig$Parser implements DataParser<SatelliteSwitch> {

    @Override
    public SatelliteSwitch parse(Map<String, String> properties) {
        Publess.gson();
        SatelliteSwitch value = new SatelliteSwitch();
        String mSwitch = properties.get("satellite_active");
        if (mSwitch != null) {
            // Integer.valueOf("0") gives 0, which is unboxed into the int field. A missing
            // property leaves mSwitch at its initial 1.
            value.mSwitch = Integer.valueOf(mSwitch);
        }
        return value;
    }
}
