// Stand-in for the app's SDK: the host's plug-in manager. Other plug-ins are not part of this host: a plug-in
// counts as active only once the host has marked it so, and activating any other one answers false.
package com.yy.mobile.plugin.manager

import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArraySet

object CustomPluginManager {
    private val activePlugins = CopyOnWriteArraySet<String>()

    /** The host marks a plug-in that it has as active. */
    @JvmStatic
    fun markActive(pluginId: String) {
        activePlugins.add(pluginId)
    }

    fun checkPluginIsActive(pluginId: String?): Boolean = pluginId != null && activePlugins.contains(pluginId)

    /** Emits whether the plug-in is (now) active; [loadMode] is how the host would fetch it. */
    @JvmStatic
    fun activePlugin(pluginId: String?, loadMode: Int): Observable<Boolean> =
        Observable.fromCallable { checkPluginIsActive(pluginId) }
}
