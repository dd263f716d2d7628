/*
 * loadInto registers HomepageHighlightConfig in the shared config map with a new
 * HomepageHighlightConf as its value.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `HomepageHighlightConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[HomepageHighlightConfig::class.java] = HomepageHighlightConf()
    }
}
