/*
 * Puts a new SubPageFastJumpConf instance into the passed map under the SubPageFastJumpConfig
 * class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `SubPageFastJumpConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(SubPageFastJumpConfig::class.java, SubPageFastJumpConf())
  }
}
