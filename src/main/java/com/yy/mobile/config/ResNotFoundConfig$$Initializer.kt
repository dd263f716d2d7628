/*
 * Registers a new ResNotFoundConf instance in the passed map, keyed by the ResNotFoundConfig
 * class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `ResNotFoundConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(ResNotFoundConfig::class.java, ResNotFoundConf())
  }
}
