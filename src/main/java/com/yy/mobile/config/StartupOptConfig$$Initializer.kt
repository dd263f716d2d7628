/*
 * Registers a new StartupOptConf instance in the passed map, keyed by the StartupOptConfig class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `StartupOptConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(StartupOptConfig::class.java, StartupOptConf())
  }
}
