// Stand-in for the app's SDK: the bus of the host's ycloud plug-in (an RxBus of its own).
package com.yy.mobile.plugin.ycloud

import com.yy.mobile.RxBus

object PluginBus {
    private val bus: RxBus by lazy { RxBus.create(64, "plugin_ycloud") }

    fun get(): RxBus = bus
}
