/*
 * loadInto registers IgnoreExceptionConfig in the shared config map; its value is a new
 * IgnoreException, not a class named after the config.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `IgnoreExceptionConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[IgnoreExceptionConfig::class.java] = IgnoreException()
    }
}
