/*
 * Registers a new WebSilentPlayConf instance in the passed map, keyed by the WebSilentPlayConfig
 * class.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `WebSilentPlayConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(WebSilentPlayConfig::class.java, WebSilentPlayConf())
  }
}
