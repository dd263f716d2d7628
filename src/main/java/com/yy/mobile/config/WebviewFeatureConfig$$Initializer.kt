/*
 * Registers a WebviewFeatureConf under the WebviewFeatureConfig class key; put replaces any entry
 * already held there.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `WebviewFeatureConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(WebviewFeatureConfig::class.java, WebviewFeatureConf())
  }
}
