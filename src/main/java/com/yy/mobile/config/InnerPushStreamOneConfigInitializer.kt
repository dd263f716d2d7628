/*
 * loadInto registers InnerPushStreamOneConfig in the shared config map with a new
 * IM_Push_Stream_AbOne as its value.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `InnerPushStreamOneConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[InnerPushStreamOneConfig::class.java] = IM_Push_Stream_AbOne()
    }
}
