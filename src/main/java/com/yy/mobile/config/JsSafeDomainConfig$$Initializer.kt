/*
 * Registers a JsSafeDomainConf under the JsSafeDomainConfig class key; put replaces any earlier
 * entry for that key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `JsSafeDomainConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(JsSafeDomainConfig::class.java, JsSafeDomainConf())
  }
}
