// Stand-in for the app's SDK: activates a plug-in, completing when it is active and failing otherwise.
package com.yy.mobile.plugin.manager

import io.reactivex.Completable

object PluginUpdateProxy {
    @JvmStatic
    fun activePlugin(pluginId: String): Completable =
        CustomPluginManager.activePlugin(pluginId, 1).flatMapCompletable { active ->
            if (active) Completable.complete()
            else Completable.error(IllegalStateException("plug-in $pluginId is not available"))
        }
}
