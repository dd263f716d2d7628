/*
 * Registers a new TeenagersModeConf instance in the passed map, keyed by the TeenagersModeConfig
 * class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `TeenagersModeConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(TeenagersModeConfig::class.java, TeenagersModeConf())
  }
}
