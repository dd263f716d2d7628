/*
 * Registers a new WebCacheSwitchConf instance in the passed map, keyed by the WebCacheSwitchConfig
 * class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `WebCacheSwitchConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(WebCacheSwitchConfig::class.java, WebCacheSwitchConf())
  }
}
