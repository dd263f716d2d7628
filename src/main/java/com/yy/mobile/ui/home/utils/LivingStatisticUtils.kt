/*
 * Builds home-page analytics events and reports them through the IHiidoStatisticCore taken from
 * the core registries. Each public method packs its arguments into a Property under the positional
 * keys "key1", "key2" and so on, then makes one sendEventStatistic call with a pair of codes from
 * StatisticValue. Many events name their page with getPageId, which joins the navigation and
 * sub-navigation biz strings, so a given nav pair yields the same page key in click, exposure and
 * scroll reports. The object keeps no mutable state of its own. Pager exposure reads positions
 * held by IHomeCore and then clears them, and sendLoadPageClick defers its report through an Rx
 * timer.
 */
package com.yy.mobile.ui.home.utils

import android.net.Uri

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homeapi.core.IHomeCore
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.live.livedata.DoubleItemInfo
import com.yymobile.core.live.livedata.HomeItemInfo
import com.yymobile.core.live.livenav.LiveNavInfo
import com.yymobile.core.live.livenav.SubLiveNavItem
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

object LivingStatisticUtils {
    private val TAG = "LivingStatisticUtils"

    /**
     * Appends one item's segment as uid_sid_pos_token followed by '#', writing an empty token when
     * token is null; e.g. uid 100, sid 200, pos 3 and a null token append "100_200_3_#". The
     * caller owns the builder, so calling this again on the same builder would add further
     * '#'-terminated segments.
     */
    private fun buildKey2(str: StringBuilder, homeItemInfo: HomeItemInfo) {
        str.append(homeItemInfo.uid)
        str.append("_")
        str.append(homeItemInfo.sid)
        str.append("_")
        str.append(homeItemInfo.pos)
        str.append("_")
        str.append(homeItemInfo.token ?: "")
        str.append("#")
    }

    /**
     * 点击统计
     * @param navInfo            导航信息
     * @param subNavInfo         子导航信息
     * @param moduleType         区块来源    对应模块在服务器上的类型值
     * @param moduleId           区块标识    对应模块在服务器上的moduleId
     * @param contentId          模块内容标识
     * @param position           模块区域内第几个位置，无则传-1
     * @param sid                定位频道id，无则传0
     * @param uid                定位主播uid，无则传0
     * @param recommend          推荐信息
     * @param contentType        内容类型
     */
    fun sendStatisticForClick(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, moduleType: Int, moduleId: Int, contentId: String?,
                              position: Int, sid: Long, uid: Long, recommend: String?, contentType: String?) {
        // Both navigation levels are required here: with either one null no event is sent, whereas
        // several methods below still report and let getPageId fall back.
        if (navInfo == null || subNavInfo == null) {
            return
        }

        val pageId = getPageId(navInfo, subNavInfo)

        // Sentinel inputs become blank strings rather than numbers: position -1 leaves key5 empty
        // while position 3 sends "3", and a sid or uid of 0 leaves key7 or key8 empty.
        var str_contentPos = ""
        if (position != -1) {
            str_contentPos = Integer.toString(position)
        }

        val bizId = ""

        var str_topSid = ""
        if (0L != sid) {
            str_topSid = java.lang.Long.toString(sid)
        }

        var str_anchorId = ""
        if (0L != uid) {
            str_anchorId = java.lang.Long.toString(uid)
        }

        val prop = Property()
        prop.putString("key1", pageId) // 页面id，如果是频道页则是业务唯一标识
        prop.putString("key2", Integer.toString(moduleType)) //区块来源，对应模块在服务器上的类型值
        prop.putString("key3", Integer.toString(moduleId)) // 区块标识，对应模块在服务器上的moduleId
        prop.putString("key4", contentId) // 模块内容标识
        prop.putString("key5", str_contentPos) // 第几个位置
        prop.putString("key6", bizId) // 业务id
        prop.putString("key7", str_topSid) // 定位频道id
        prop.putString("key8", str_anchorId) // 定位主播id
        prop.putString("key9", recommend) // 推荐信息
        prop.putString("key10", contentType) // 内容类型

        // Reported under PAGE_ID_NEW with FUNCTION_CLICK_NORMAL, with the logged-in user's uid
        // from LoginUtil as the first argument, as in every report here.
        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(),
                StatisticValue.LiveHome.PAGE_ID_NEW, StatisticValue.LiveHome.FUNCTION_CLICK_NORMAL, prop)
    }

    /**
     * Derives the page key: a null navInfo gives "", a null sub-nav gives the nav biz, a sub-nav
     * biz of "idx" also gives the nav biz alone, and otherwise both are joined with "_". For
     * example nav "game" with sub "lol" gives "game_lol", and nav "game" with sub "idx" gives
     * "game". The result is never null.
     */
    private fun getPageId(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?): String {
        if (navInfo == null)
            return ""

        if (subNavInfo == null) {
            return navInfo.biz
        }

        return if ("idx" == subNavInfo.biz) {
            navInfo.biz
        } else navInfo.biz + "_" + subNavInfo.biz
    }

    /**
     * 标题统计
     * @param navInfo            导航信息
     * @param subNavInfo         子导航信息
     * @param moduleType         区块来源    对应模块在服务器上的类型值
     * @param moduleId           区块标识    对应模块在服务器上的moduleId
     * @param titleName          标题名称
     */
    fun sendStatisticForTitle(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, moduleType: Int, moduleId: Int, titleName: String?) {
        if (navInfo == null || subNavInfo == null) {
            return
        }
        val pageId = getPageId(navInfo, subNavInfo)

        // The title is percent-encoded before it goes into key4 and the debug log, so e.g. "a b"
        // is sent as "a%20b".
        val strModuleName = Uri.encode(titleName)

        val prop = Property()
        prop.putString("key1", pageId) // 页面id，如果是频道页则是业务唯一标识
        prop.putString("key2", Integer.toString(moduleType)) //区块来源，对应模块在服务器上的类型值
        prop.putString("key3", Integer.toString(moduleId)) // 区块标识，对应模块在服务器上的moduleId
        prop.putString("key4", strModuleName) // 标题名称
        MLog.debug(TAG, "[sendStatisticForTitle] key1 = " + pageId +
                ", key2 = " + Integer.toString(moduleType) +
                ", key3 = " + Integer.toString(moduleId) +
                ", key4 = " + strModuleName)

        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(),
                StatisticValue.LiveHome.PAGE_ID_NEW, StatisticValue.LiveHome.FUNCTION_CLICK_TAB, prop)
    }

    /**
     * pageId defaults to null, so a caller that omits it sends nothing. clickType is passed
     * straight through as the function code, which lets the caller choose the event under
     * PAGE_ID_NEW.
     */
    fun sendStatisticForModule(pageId: String? = null, moduleType: Int, moduleId: Int, clickType: String?) {
        if (pageId == null) {
            return
        }

        val property = Property()
        property.putString("key1", pageId)
        property.putString("key2", Integer.toString(moduleType))
        property.putString("key3", Integer.toString(moduleId))

        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID_NEW, clickType, property)
    }

    /**
     * Sends up to two independent events under DoubleColumn.PAGE_ID: a pull-down event when
     * isActiveRefresh is true, and a wheel-up event carrying the count in key2 when scrollUpCount
     * is non-zero. A call may send both, one or neither. Unlike the click report, null nav info
     * does not stop it, because getPageId falls back.
     */
    fun sendStaticsForScroll(navInfo: LiveNavInfo?, navSubInfo: SubLiveNavItem?, isActiveRefresh: Boolean, scrollUpCount: Int) {
        val pageId = getPageId(navInfo, navSubInfo) ?: ""
        if (isActiveRefresh) {
            val prop = Property()
            prop.putString("key1", pageId)

            val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
            statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.DoubleColumn.PAGE_ID, StatisticValue.DoubleColumn.FUNCTION_PULLDOWN, prop)
        }

        if (scrollUpCount != 0) {
            val prop = Property()
            prop.putString("key1", pageId)
            prop.putString("key2", Integer.toString(scrollUpCount))

            val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
            statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.DoubleColumn.PAGE_ID, StatisticValue.DoubleColumn.FUNCTION_WHEEL_UP, prop)
        }
    }

    /**
     * Reads the DoubleItemInfo rows IHomeCore holds for pagerId and schedules one row-exposure
     * task per row. It then removes that pager's stored positions. The read has to come before the
     * removal. The removal runs even when the lookup returns null and nothing is scheduled.
     */
    fun sendStatisticForPagerExposure(pagerId: String, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        ICoreManagerBase.getCore(IHomeCore::class.java).getStaticAllPostion(pagerId)
            ?.map { it -> sendStatisticForRowExposure(it, navInfo, subNavInfo) }

        ICoreManagerBase.getCore(IHomeCore::class.java).removeStaticAllPosition(pagerId)
    }

    /**
     * Hands each row to YYTaskExecutor.execute as a RowExposureRunnable instead of reporting
     * inline.
     */
    private fun sendStatisticForRowExposure(doubleItemInfo: DoubleItemInfo, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        YYTaskExecutor.execute(RowExposureRunnable(doubleItemInfo, navInfo, subNavInfo))
    }

    /**
     * Puts the position in key1, the uid in key2 and the page key in key3. This order differs from
     * the two "uninterested" events below, which put the page key first.
     */
    fun sendSlipViewHolderExposure(pos: Int, uid: Long, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        val property = Property()
        property.putString("key1", pos.toString())
        property.putString("key2", uid.toString())
        val key3 = getPageId(navInfo, subNavInfo)
        property.putString("key3", key3)
        MLog.info(TAG, "talk statistic key1=" + pos.toString() + ", key2 = " + uid.toString() + ", key3 = " + key3)
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID_NEW, StatisticValue.LiveHome.FUNCTION_TALK_DISPLAY, property)
    }

    /**
     * Long-press report with the page key in key1, the uid in key2 and the position in key3. Only
     * key1 is logged.
     */
    fun sendUninterestedContainerLongClick(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, uid: Long, pos: Int){
        val property = Property()
        val key1 = getPageId(navInfo, subNavInfo)
        property.putString("key1", key1)
        val key2 = uid.toString()
        property.putString("key2", key2)
        val key3 = pos.toString()
        property.putString("key3", key3)
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(),
                StatisticValue.LiveHome.PAGE_ID_NEW, StatisticValue.LiveHome.FUNCTION_TALK_LONG_PRESSED, property)
        MLog.info(TAG, "[sendUninterestedContainerLongClick] key1 = " + key1)
    }

    /**
     * Same keys as the long-press report but uses function code FUNCTION_TALK_CLICK.
     */
    fun sendUninterestedClick(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, uid: Long, pos: Int){
        val property = Property()
        val key1 = getPageId(navInfo, subNavInfo)
        property.putString("key1", key1)
        val key2 = uid.toString()
        property.putString("key2", key2)
        val key3 = pos.toString()
        property.putString("key3", key3)
        MLog.info(TAG, "[sendUninterestedClick] key1=" + key1 + ", key2 = " + key2 + ", key3 = " + key3)
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(),
                StatisticValue.LiveHome.PAGE_ID_NEW, StatisticValue.LiveHome.FUNCTION_TALK_CLICK, property)
    }

    /**
     * 首页下拉区曝光事件
     */
    fun exposureDropLogo() {
        // The three drop-area methods each send an empty Property under HOME_DROP. They differ
        // only in the function code they pass.
        val property = Property()
        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.HOME_DROP, StatisticValue.HOME_DROP_ENTRANCE_EXPOSURE, property)
        MLog.info(TAG, "statistic [" + "exposureDropLogo" + "][event1] = " + StatisticValue.HOME_DROP + ", [event2] =" + StatisticValue.HOME_DROP_ENTRANCE_EXPOSURE)
    }

    /**
     * 首页下拉区点击事件
     */
    fun clickDropLogo() {
        val property = Property()
        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.HOME_DROP, StatisticValue.HOME_DROP_ENTRANCE_CLICK, property)
        MLog.info(TAG, "statistic [" + "clickDropLogo" + "][event1] = " + StatisticValue.HOME_DROP + ", [event2] =" + StatisticValue.HOME_DROP_ENTRANCE_CLICK)
    }

    /**
     * 首页下拉区下拉打开
     */
    fun pullDropModule() {
        val property = Property()
        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.HOME_DROP, StatisticValue.HOME_DROP_ENTRANCE_DROPDOWN, property)
        MLog.info(TAG, "statistic [" + "pullDropModule" + "][event1] = " + StatisticValue.HOME_DROP + ", [event2] =" + StatisticValue.HOME_DROP_ENTRANCE_DROPDOWN)
    }

    /**
     * 进入首页统计，延迟5秒上报
     *
     * @param navList 可用的频道列表
     * @param position 选中的频道位置
     */
    fun sendLoadPageClick(navList: ArrayList<LiveNavInfo>?, position: Int) {
        // Stops without reporting, after logging an error, when the list is null or the position
        // is past its end.
        if (navList == null || position >= navList.size) {
            if (navList == null) {
                MLog.error(TAG, "statistic [" + "sendLoadPageClick" + "] navList == null")
            } else if (position >= navList.size) {
                MLog.error(TAG, "statistic [" + "sendLoadPageClick" + "] position < navList.size()")
            }
            return
        }

        // The page key starts as the nav biz. A sub-nav biz is appended only when navs has more
        // than one entry and the index selected in IHomepageLiveCore is not -1 and lies within
        // navs. For example biz "ent" with 3 sub-navs, where index 1 has biz "music", gives
        // "ent_music", while a single sub-nav leaves "ent".
        val navInfo = navList[position]
        var pageId = navInfo.biz
        if (navInfo.navs != null && navInfo.navs.size > 1) {
            val selected = CoreFactory.getCore(IHomepageLiveCore::class.java).getSubNavSelected(navInfo.biz)
            if (selected != -1 && selected < navInfo.navs.size) {
                pageId = pageId + "_" + navInfo.navs[selected].biz
            }
        }

        // Copying the value into a val fixes the value the delayed lambda captures.
        val finalPageId = pageId

        // The report is deferred 5 seconds with Observable.timer, and errors go to
        // RxUtils.errorConsumer. No Disposable is kept here, so the pending report cannot be
        // cancelled from this object.
        Observable.timer(5, TimeUnit.SECONDS).subscribe({ sendNavClickEvent(finalPageId) }, RxUtils.errorConsumer(TAG))
    }

    /**
     * Uses the overload without a Property: pageId itself is passed as the second code under
     * LiveHome.PAGE_ID.
     */
    fun sendLivingHomePageLoading(pageId: String?) {

        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID, pageId)
        MLog.info(TAG, "statistic [" + "sendLivingHomePageLoading" + "] [event1] = " + StatisticValue.LiveHome.PAGE_ID + ", [event2] = " + pageId)
    }

    /**
     * 频道点击统计
     */
    private fun sendNavClickEvent(pageId: String?) {
        // Same shape as the page-loading report, but under PAGE_ID_CLICK. Its only caller here is
        // the timer in sendLoadPageClick.
        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID_CLICK, pageId)
        MLog.info(TAG, "statistic [" + "sendNavClickEvent" + "] [event1] = " + StatisticValue.LiveHome.PAGE_ID_CLICK + ", [event2] = " + pageId)
    }

    /**
     * navInfo must be non-null, because the !! throws NullPointerException otherwise. The nav biz
     * is used as the function code and pageId goes in key1.
     */
    fun sendSubNavClickEvent(navInfo: LiveNavInfo?, pageId: String) {
        val property = Property()
        property.putString("key1", pageId)
        val statisCore = CoreFactory.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID_CLICK_SUBNAV, navInfo!!.biz, property)
        MLog.info(TAG, "statistic [" + "sendSubNavClickEvent" + "] [event1] = " + StatisticValue.LiveHome.PAGE_ID_CLICK + ", [event2] = " + pageId)
    }

    /**
     * Puts the content id in key1 and the page key in key2, under PAGE_ID_NEW.
     */
    fun sendRankingListExposure(contentId: Int, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        val pro = Property()
        pro.putString("key1", contentId.toString())
        val key2 = getPageId(navInfo, subNavInfo)
        pro.putString("key2", key2)
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID_NEW, StatisticValue.LiveHome.FUNCTION_DISPLAY_RANKINGLIST, pro)
    }

    /**
     * Despite the local name, key4 is filled from homeItemInfo.moduleId, while key3 is the fixed
     * GOLD_ANCHOR type. Each event carries exactly one item's segment in key2. It is sent under
     * LiveHome.PAGE_ID, not PAGE_ID_NEW.
     */
    fun sendGoldExposure(homeItemInfo: HomeItemInfo, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?) {
        val moduleType = homeItemInfo.moduleId
        val pageId = getPageId(navInfo, subNavInfo)

        val property = Property()
        val strOfKey2 = StringBuilder()
        buildKey2(strOfKey2, homeItemInfo)
        property.putString("key1", pageId)
        property.putString("key2", strOfKey2.toString())  // 格式：uid_sid_pos_Token，多个以#连接
        property.putString("key3", Integer.toString(StatisticValue.LiveHome.GOLD_ANCHOR)) // 区块类型
        property.putString("key4", moduleType.toString()) // 金币区块moduleId

        val statisCore = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID, StatisticValue.LiveHome.GOLD_DISPLAY_EXPOSURE, property)
    }

    /**
     * key2 comes from the item's type and key4 from its id, but key3 comes from the moduleId
     * parameter rather than the item. key5 is the position as given.
     */
    fun sendPredictionLoadEvent(homeItemInfo: HomeItemInfo, navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, moduleId: Int, pos: Int) {
        val pageId = getPageId(navInfo, subNavInfo)
        val moduleType = homeItemInfo.type
        val contentId = homeItemInfo.id

        val property = Property()
        property.putString("key1", pageId)
        property.putString("key2", moduleType.toString())
        property.putString("key3", moduleId.toString())
        property.putString("key4", contentId.toString())
        property.putString("key5", pos.toString())

        val statisCore = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)
        statisCore.sendEventStatistic(LoginUtil.getUid(), StatisticValue.LiveHome.PAGE_ID, StatisticValue.LiveHome.PREDICTION_LOAD, property)
    }

    /**
     * Codes are only unique as pairs. "0002" is both FUNCTION_CLICK_TAB (sent with PAGE_ID_NEW)
     * and GOLD_DISPLAY_EXPOSURE (sent with PAGE_ID). "0007" is both FUNCTION_DISPLAY_RANKINGLIST
     * (PAGE_ID_NEW) and PREDICTION_LOAD (PAGE_ID). Changing a code, or the page id it is paired
     * with, can make two events indistinguishable.
     */
    object StatisticValue {
        /**
         * 首页下拉区
         */
        val HOME_DROP = "50017"
        /**
         * Function codes used only together with HOME_DROP by the three drop-area methods.
         */
        val HOME_DROP_ENTRANCE_EXPOSURE = "0001"
        val HOME_DROP_ENTRANCE_DROPDOWN = "0002"
        val HOME_DROP_ENTRANCE_CLICK = "0003"

        /**
         * 直播首页
         */
        internal object LiveHome {
            /**
             * 首页加载
             */
            val PAGE_ID = "50001"
            /**
             * 频道点击
             */
            val PAGE_ID_CLICK = "50004"
            /**
             * 二级导航点击
             */
            val PAGE_ID_CLICK_SUBNAV = "50006"
            /**
             * 模块点击埋点
             */
            val FUNCTION_CLICK_NORMAL = "0001"
            /**
             * 标题统计
             */
            val FUNCTION_CLICK_TAB = "0002"
            /**
             * 金币区块曝光
             */
            val GOLD_DISPLAY_EXPOSURE = "0002"
            /**
             * 排行榜曝光
             */
            val FUNCTION_DISPLAY_RANKINGLIST = "0007"
            /**
             * 预测加载
             */
            val PREDICTION_LOAD = "0007"
            /**
             * 首页模块统计
             */
            val PAGE_ID_NEW = "50002"

            /**
             * Codes for the talk-item events. All three are sent with PAGE_ID_NEW.
             */
            val FUNCTION_TALK_CLICK = "0010"
            val FUNCTION_TALK_LONG_PRESSED = "0009"
            val FUNCTION_TALK_DISPLAY = "0008"

            /**
             * An Int rather than a String, so sendGoldExposure converts it with Integer.toString
             * before storing it in key3.
             */
            val GOLD_ANCHOR = 1118 // 金币区块

        }

        /**
         * 首页-双列页
         */
        internal object DoubleColumn {
            /**
             * 双列页滚动统计
             */
            val PAGE_ID = "50011"
            /**
             * 用户下拉刷新
             */
            val FUNCTION_PULLDOWN = "0001"
            /**
             * 用户上滑操作
             */
            val FUNCTION_WHEEL_UP = "0002"
        }

    }

}
