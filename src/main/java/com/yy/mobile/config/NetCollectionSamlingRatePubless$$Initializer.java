/*
 * Puts a new netCollectionSamlingRate into the shared map, keyed by the
 * NetCollectionSamlingRatePubless class. This replaces any earlier entry for that key.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class NetCollectionSamlingRatePubless$$Initializer implements PluginInitialization {
    public void loadInto(Map<Class<?>, BaseConfig<?>> configs) {
        configs.put(NetCollectionSamlingRatePubless.class, new netCollectionSamlingRate());
    }
}
