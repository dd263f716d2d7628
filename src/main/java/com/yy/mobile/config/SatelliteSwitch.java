/*
 * Holds one integer switch bound to the satellite_active property under mobyy-base. mSwitch starts
 * at 1 until something assigns it.
 */
package com.yy.mobile.config;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;

@BssConfig(name = "SatelliteConfig", bssCode = "mobyy-base")
public class SatelliteSwitch {
    @BssValue(property = "satellite_active")
    public int mSwitch = 1;

}
