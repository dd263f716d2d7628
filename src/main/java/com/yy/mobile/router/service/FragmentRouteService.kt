/*
 * Starts RouteFragmentActivity for a route call. The page info comes from the bundle first, and
 * from the URI's query only when the bundle has none. A missing context or an empty page info is
 * logged and nothing is started.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.facade.service.BusinessService
import com.yy.mobile.ui.common.RouteFragmentActivity
import com.yy.mobile.util.log.MLog

/**
 * Opens fragment pages: "yymobile://Entrance/Fragment?page_info={json}" starts
 * RouteFragmentActivity with the page info (a PageInfo in JSON) and the route's other extras.
 */
@RouteDoc(desc = "路由跳转服务", minVer = "7.16", eg = "yymobile://Entrance/Fragment?page_info={json}")
@Route(path = "/Entrance/Fragment", name = "路由跳转服务")
class FragmentRouteService : BusinessService {

    companion object {
        private const val TAG = "FragmentRouteService"
        const val KEY_PAGE_INFO = "page_info"
    }

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        if (context == null) {
            MLog.error(TAG, "no context for $uri")
            return
        }
        // An empty string in the bundle is not replaced by the URI's value, so the check below
        // ends the call.
        val pageInfo = bundle?.getString(KEY_PAGE_INFO) ?: uri?.getQueryParameter(KEY_PAGE_INFO)
        if (pageInfo.isNullOrEmpty()) {
            MLog.error(TAG, "no page_info in $uri")
            return
        }
        val intent = Intent(context, RouteFragmentActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        intent.putExtra(KEY_PAGE_INFO, pageInfo)
        if (context !is Activity) {
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun init(context: Context?) {
    }
}
