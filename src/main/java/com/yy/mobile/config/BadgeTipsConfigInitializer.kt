/*
 * loadInto puts a new BadgeTipsConf into the shared config map under the BadgeTipsConfig class
 * key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `BadgeTipsConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[BadgeTipsConfig::class.java] = BadgeTipsConf()
    }
}
