/*
 * Registers an ImmersionConf under the ImmersionWhiteList class key; put replaces any entry
 * already there.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `ImmersionWhiteList$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(ImmersionWhiteList::class.java, ImmersionConf())
  }
}
