/*
 * Registers the config for ScrollIntervalConfigData by mapping that data class to a new
 * ScrollIntervalConfig instance in the given map.
 */
package com.yy.mobile.ui.activityentrance.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `ScrollIntervalConfigData$$Initializer` : PluginInitialization {


    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[ScrollIntervalConfigData::class.java] = ScrollIntervalConfig()
    }
}
