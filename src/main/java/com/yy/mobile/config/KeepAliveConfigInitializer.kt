/*
 * loadInto puts a new KeepAliveConf into the shared config map under the KeepAliveConfig class
 * key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `KeepAliveConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[KeepAliveConfig::class.java] = KeepAliveConf()
    }
}
