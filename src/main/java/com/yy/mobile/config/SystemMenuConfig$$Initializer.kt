/*
 * Registers a new SystemMenuConf instance in the passed map, keyed by the SystemMenuConfig class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `SystemMenuConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(SystemMenuConfig::class.java, SystemMenuConf())
  }
}
