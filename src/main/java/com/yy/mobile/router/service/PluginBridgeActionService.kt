/*
 * Handles the /PluginBridge/Entry route for jump commands whose target plugin may not be ready
 * yet. It reads pluginId and pluginAction from the URI query and activates that plugin through
 * CustomPluginManager. Only after activation succeeds does it navigate, on the main thread, to
 * pluginAction parsed as a URI.
 */
package com.yy.mobile.router.service

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers

@RouteDoc(
    desc = "由于有的时候跳转命令点击的时候，插件还未加载或者下载完成导致无法跳转",
    minVer = "7.16.0",
    eg = " yymobile://PluginBridge/Entry?pluginId=xxx&pluginAction=xxxx"
)
@Route(path = "/PluginBridge/Entry", name = "插件路由中转")
class PluginBridgeActionService : BusinessService {


    companion object {
        const val TAG = "PluginBridgeActionService"
        const val PLUGIN_ID = "pluginId"
        const val PLUGIN_ACTION = "pluginAction"
    }

    private lateinit var jsonParser: SerializationService

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java);
    }


    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {

        MLog.debug(TAG, "uri=%s", uri)
        // Logs every query parameter, for diagnosing bridge links.
        uri?.queryParameterNames?.forEach { name ->
            MLog.debug(TAG, "name=%s,value=%s", name, uri.getQueryParameter(name))
        }

        val pluginId = uri?.getQueryParameter(PLUGIN_ID)
        val pluginAction = uri?.getQueryParameter(PLUGIN_ACTION)

        // Without a pluginId nothing is activated and no navigation happens.
        pluginId?.apply {
            processPluginAction(pluginId, pluginAction, context)
        }
    }

    /**
     * The subscription is not kept, so a started activation cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    private fun processPluginAction(pluginId: String, pluginAction: String?, context: Context?) {
        CustomPluginManager.activePlugin(pluginId, 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                MLog.info(TAG, "activePlugin result: $result")
                // 插件激活后再执行跳转
                if (!pluginAction.isNullOrEmpty()) {
                    ARouter.getInstance().build(Uri.parse(pluginAction)).navigation(context)
                }
            }, {
                // On activation failure the error is only logged and no navigation occurs.
                MLog.error(TAG, it)
            })
    }
}
