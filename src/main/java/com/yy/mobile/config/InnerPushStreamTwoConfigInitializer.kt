/*
 * loadInto registers InnerPushStreamTwoConfig in the shared config map with a new
 * IM_Push_Stream_AbTwo as its value.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `InnerPushStreamTwoConfig$$Initializer` : PluginInitialization {

    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[InnerPushStreamTwoConfig::class.java] = IM_Push_Stream_AbTwo()
    }
}
