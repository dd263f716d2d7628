/*
 * Registers one entry in the passed map: the OneClickLoginConfig class as the key, a new
 * OneClickLogin instance as the value.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `OneClickLoginConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(OneClickLoginConfig::class.java, OneClickLogin())
  }
}
