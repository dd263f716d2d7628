/*
 * Registers a new SafeCenterConf instance in the passed map, keyed by the SafeCenterConfig class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `SafeCenterConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(SafeCenterConfig::class.java, SafeCenterConf())
  }
}
