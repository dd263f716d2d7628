/*
 * Puts a new SecurityCardSwitchConf instance into the passed map under the
 * SecurityCardSwitchConfig class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `SecurityCardSwitchConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(SecurityCardSwitchConfig::class.java, SecurityCardSwitchConf())
  }
}
