/*
 * Handles the "/Living/More" route by parsing the originUrl string in the bundle and opening the
 * more-living page. Its path segments supply the nav biz, the sub-nav biz, a shared serv number
 * and a final page argument, and its aggregateType query parameter is passed along too. The origin
 * uri is given to DeepLinkBackManager before navigation. init has no work to do.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.facade.service.BusinessService
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityCheckUtils
import com.yy.mobile.ui.deeplink.DeepLinkBackManager
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.live.livenav.LiveNavInfo
import com.yymobile.core.live.livenav.SubLiveNavItem

@Route(path = "/Living/More",
        name = "更多直播")
@RouteDoc(
        desc = "跳转更多直播页面",
        minVer = "7.38.0",
        eg = "yymobile://Living/More"
)
class GotoNewSubPageService: BusinessService {

    companion object{
        private const val TAG = "gotoNewSubPage"
    }

    /**
     * 跳转到更多直播页面
     *
     * @param uri     路由地址的URI表示形式，uri#getPath()为路由地址，uri#getQuery()也为装在的参数。
     * @param context 上下文
     * @param bundle  Bundle包裹的路由参数
     *
     *
     * 通过uri或bundle获取参数
     */
    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        if (context == null) return
        // With no context or bundle the call returns without logging.
        if ( bundle==null  )return

        MLog.info(TAG, "uri: $uri")
        // A null originUrl skips the whole block through ?.let, while an empty one logs and
        // returns.
        var originUrl = bundle.getString("originUrl")
        originUrl?.let {
            if (TextUtils.isEmpty(it)) {
                MLog.info(TAG, "originUrl is Null")
                return
            }
            val originUri = Uri.parse(it)
            val aggregateType = originUri.getQueryParameter("aggregateType")
            // For example, the path "/x/game/sub/12/tag" gives the segments [x, game, sub, 12,
            // tag], so the biz is game, the sub biz is sub, serv is 12 and tag is the page
            // argument; segment 0 is not read.
            val paramSegment = originUri.pathSegments
            // With fewer than five segments the paramSegment[4] access below would throw.
            if (FP.empty(paramSegment) || paramSegment.size < 5) {
                MLog.error(TAG, "param error! uri=$originUri")
                return
            }
            val liveNavInfo = LiveNavInfo()
            liveNavInfo.biz = paramSegment[1]
            val subInfo = SubLiveNavItem()
            subInfo.biz = paramSegment[2]
            var serv: Int
            // A non-numeric segment 3 leaves both serv fields unset, but navigation still goes
            // ahead.
            try {
                serv = Integer.valueOf(paramSegment[3])
                liveNavInfo.serv = serv
                serv = Integer.valueOf(paramSegment[3])
                subInfo.serv = serv
            } catch (e: NumberFormatException) {
                MLog.info(TAG, e.message)
            }
            // 跳转前先交给DeepLink返回管理处理子页面链接
            DeepLinkBackManager.getInstance().handleDeeplinkSubPage(originUri)
            // Only an Activity that passes the validity check navigates; any other context just
            // logs.
            if (context is Activity && ActivityCheckUtils.checkActivityValid(context)) {
                NavigationUtils.toLivingMorePage(context, paramSegment[4], liveNavInfo, subInfo, 1, aggregateType, "", "")
            } else {
                MLog.info(TAG, "current context invalid")
            }
        }

    }

    /**
     * 初始化
     *
     * @param context 上下文环境
     */
    override fun init(context: Context?) {

    }
}
