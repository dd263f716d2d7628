package com.yy.mobile.router.interceptor

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog

/**
 * <p> 将Fragment变成独立Activity承载的页面
 */
@Interceptor(priority = 10, name = "将Fragment变成独立Activity承载的页面")
class FragmentConvertActivityInterceptor : IInterceptor {

    companion object {
        const val TAG = "ARouter"

        const val TITLE = "title"
    }

    /**
     * Assigned in init, and reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var jsonParser: SerializationService

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        MLog.info(TAG, "[FragmentConvertActivityInterceptor] postcard = $postcard")
        if (postcard != null && postcard.type == RouteType.FRAGMENT) {

            // The original route is interrupted before the replacement navigation, so if no
            // current Activity is found below, the page is simply not opened.
            callback?.onInterrupt(Exception("FragmentConvertActivityInterceptor"))

            // 为了独立Activity的页面承载界面的需要,这里需要创建PageInfo对象
            val pageInfo = PageInfo("yymobile:/" + postcard.path, getTitle(postcard), null)

            val context: Context? = YYActivityManager.getCurrentActivity()
            if (context is Activity) {
                // 构建完整的url
                var url = "yymobile://Entrance/Fragment?"
                url += "page_info=" + jsonParser.object2Json(pageInfo)

                val uri: Uri.Builder = Uri.parse(url).buildUpon()

                // 这里进行和页面进行匹配用的
                postcard.extras.remove("NTeRQWvye18AkPd6G")

                ARouter.getInstance()
                    .build(uri.build())
                    .with(postcard.extras, false)
                    .navigation(context) // 这里传递拿到的上下文为当前Activity

            } else {
                MLog.error(TAG, "[FragmentConvertActivityInterceptor] ARouter content is null or not Activity!")
            }

        } else {
            callback?.onContinue(postcard)
        }
    }

    /**
     * Picks the title in priority order: the route URI's title query parameter first, then the
     * route name, and finally a fixed placeholder string that is also logged as an error.
     */
    private fun getTitle(postcard: Postcard): String {
        var title: String? = null
        if (postcard.uri != null) {
            title = postcard.uri.getQueryParameter(TITLE)
        }
        return if (title != null) {
            title
        } else if (postcard.name != null) {
            postcard.name
        } else {
            MLog.error(TAG, "[FragmentConvertActivityInterceptor] 标题失落在火星")
            "标题失落在火星"
        }
    }


    override fun init(context: Context?) {
        MLog.info(TAG, "init")
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }
}
