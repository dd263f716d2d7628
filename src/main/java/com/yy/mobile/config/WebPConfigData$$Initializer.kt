/*
 * Puts a new WebpConf instance into the passed map under the WebPConfigData class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `WebPConfigData$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(WebPConfigData::class.java, WebpConf())
  }
}
