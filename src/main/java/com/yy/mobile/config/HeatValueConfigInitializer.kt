/*
 * loadInto puts a new HeatValueConf into the shared config map under the HeatValueConfig class
 * key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `HeatValueConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[HeatValueConfig::class.java] = HeatValueConf()
    }
}
