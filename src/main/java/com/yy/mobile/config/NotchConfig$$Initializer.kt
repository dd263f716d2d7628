/*
 * Registers a NotchConf under the NotchConfig class key, replacing any entry that key already had.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `NotchConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(NotchConfig::class.java, NotchConf())
  }
}
