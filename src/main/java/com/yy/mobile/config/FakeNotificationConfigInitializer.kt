/*
 * loadInto registers FakeNotificationConfig in the shared config map with a new
 * FakeNotificationConf as its value.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `FakeNotificationConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[FakeNotificationConfig::class.java] = FakeNotificationConf()
    }
}
