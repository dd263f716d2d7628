// Stand-in for the app's SDK: reads the route path ARouter puts into a fragment's arguments.
package com.yy.mobile.plugin.homeapi.arouter

import android.os.Bundle

object ARouterUtil {
    /** Key under which the route path of a routed fragment is kept in its arguments. */
    const val ROUTE_PATH_KEY = "arouter_route_path"

    fun getRoutePathForBundle(bundle: Bundle?): String? = bundle?.getString(ROUTE_PATH_KEY)
}
