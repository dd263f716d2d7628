/*
 * Puts a new SatelliteConfig into the shared map, keyed by the SatelliteSwitch class. This
 * replaces any earlier entry for that key.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class SatelliteSwitch$$Initializer implements PluginInitialization {
    public void loadInto(Map<Class<?>, BaseConfig<?>> configs) {
        configs.put(SatelliteSwitch.class, new SatelliteConfig());
    }
}
