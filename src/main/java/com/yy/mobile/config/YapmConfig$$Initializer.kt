/*
 * Puts a new YapmConf instance into the passed map under the YapmConfig class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `YapmConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(YapmConfig::class.java, YapmConf())
  }
}
