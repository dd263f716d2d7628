package com.yy.mobile.plugin.main

import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.RxBus

/**
 * The main plug-in's own event bus. The generated event binders find it under the name
 * "plugin_main"; events posted on it reach only its subscribers, not those of RxBus.getDefault().
 */
object PluginBus {
    const val NAME = "plugin_main"

    /**
     * This must come before init, because property initializers and init blocks run in source
     * order.
     */
    private val bus: RxBus = RxBus.create(128, NAME)

    /**
     * This block runs on the first use of PluginBus, so the bus is registered only after something
     * touches the object. Reading NAME alone does not run it, because a const is inlined.
     */
    init {
        EventApi.registerPluginBus(NAME, bus)
    }

    fun get(): RxBus = bus
}
