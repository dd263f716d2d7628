/*
 * Maps the PluginRunUIThread class to a new plugin_run_conf instance in the passed map, replacing
 * any earlier entry for that key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

class `PluginRunUIThread$$Initializer` : PluginInitialization {
  override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
    config.put(PluginRunUIThread::class.java, plugin_run_conf())
  }
}
