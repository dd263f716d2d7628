// Stand-in for the app's SDK: activates a plug-in (showing a progress dialog meanwhile) and then runs a task.
package com.yy.mobile.plugin.manager.loading

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.plugin.manager.Plugin
import io.reactivex.android.schedulers.AndroidSchedulers

class PluginLoadingDialog private constructor(private val context: Context) {
    private var plugin: Plugin? = null

    fun withPlugin(plugin: Plugin): PluginLoadingDialog {
        this.plugin = plugin
        return this
    }

    /** Runs [task] on the main thread once the plug-in is active; not at all when it cannot be. */
    fun post(task: Runnable) {
        val id = plugin?.id ?: return
        val progress = if (context is Activity && !context.isFinishing) ProgressDialog(context).apply { show() } else null
        CustomPluginManager.activePlugin(id, 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ active ->
                progress?.dismiss()
                if (active) task.run() else Log.i(TAG, "plug-in $id is not available")
            }, {
                progress?.dismiss()
                Log.e(TAG, "activating plug-in $id failed", it)
            })
    }

    companion object {
        private const val TAG = "PluginLoadingDialog"

        fun createLoader(context: Context): PluginLoadingDialog = PluginLoadingDialog(context)
    }
}
