/*
 * A development-only route that builds a PageInfo for a test page and serializes it to JSON. It
 * appends the JSON to an Entrance/Fragment URI as the page_info parameter and navigates there.
 * init must run before run, because jsonParser is lateinit and otherwise throws when accessed.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.MLog

@RouteDoc(
    desc = "开发专用",
    minVer = "7.16",
    eg = "yymobile://test/live/service"
)
@Route(path = "/test/live/service", name = "测试服务类")
class TestLiveService : BusinessService {

    private lateinit var jsonParser: SerializationService

    val TAG = "TestLiveService"

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        val pageInfo = PageInfo("yymobile://test/live", "开发专用", null)
        // Navigation happens only from an Activity context; any other context is just logged.
        if (context is Activity) {
            // The JSON is appended to the query string as is, without being encoded.
            ARouter.getInstance().build(Uri.parse("yymobile://Entrance/Fragment?page_info=" + jsonParser.object2Json(pageInfo))).navigation(context)
        } else {
            MLog.error(TAG, "content is not Activity!")
        }
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java);
    }
}
