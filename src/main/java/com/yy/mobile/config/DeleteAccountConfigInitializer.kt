/*
 * loadInto registers DeleteAccountConfig in the shared config map, with a new DeleteAccountConf
 * instance as its value.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `DeleteAccountConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[DeleteAccountConfig::class.java] = DeleteAccountConf()
    }
}
