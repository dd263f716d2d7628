/*
 * Puts a new PrinterStreamSwitchConf instance into the passed map under the
 * PrinterStreamSwitchConfig class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `PrinterStreamSwitchConfig$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(PrinterStreamSwitchConfig::class.java, PrinterStreamSwitchConf())
  }
}
