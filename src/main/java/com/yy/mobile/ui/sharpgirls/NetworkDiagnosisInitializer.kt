/*
 * Maps the NetworkDiagnosis config class to a new AppBasicsConfig in the map given to loadInto, so
 * lookups by that class find it.
 */
package com.yy.mobile.ui.sharpgirls

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `WebViewUtilsKt$NetworkDiagnosis$$Initializer` : PluginInitialization {
    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[WebViewUtilsKt.NetworkDiagnosis::class.java] = AppBasicsConfig()
    }
}
