/*
 * Puts a new StatisticAndGifSwitchConfig instance into the passed map under the
 * StatisticAndGifConfig class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `StatisticAndGifConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(StatisticAndGifConfig::class.java, StatisticAndGifSwitchConfig())
  }
}
