/*
 * Builds analytics events for the nearby-people and homepage screens and sends each one through
 * the statistic core obtained from the core factory. Every public method fills a fresh Property
 * with string keys taken from the passed item, then calls sendEventStatistic with an event group
 * and a label. Some calls pass the login uid and others do not. Column and banner loads are
 * dropped unless their page index is the homepage live core's current position. Nearby list
 * exposures are sent once per ThreeLiveInfo, using the set of already reported rows kept by the
 * near core.
 */
package com.yy.mobile.ui.social.utils

import android.text.TextUtils
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.live.livedata.BannerItemInfo
import com.yymobile.core.live.livedata.HomeTagInfo
import com.yymobile.core.social.INearCore
import com.yymobile.core.social.data.ColumnInfo
import com.yymobile.core.social.data.LiveItemInfo
import com.yymobile.core.social.data.ThreeLiveInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

object NearStatisticUtil {

    private const val TAG = "NearStatisticUtil"

    /**
     * Event group shared by most methods here; only the two playEntry methods send to a different
     * group.
     */
    private const val STATISTIC_EVENT_GROUP_LOCATION = "52301"
    private const val EVENT_LABEL_LINK_CLICK = "0002"//点击模块连接
    private const val EVENT_LABEL_LIVE_LIST_SUCCESS = "0003"//附近人直播列表成功列表
    private const val EVENT_LABEL_TAG_ITEM_EXPOSURE = "0020"
    private const val EVENT_LABEL_TAG_ITEM_CLICK = "0021"
    private const val EVENT_LABEL_CITY_MENU_CLICK = "0022"//城市菜单按钮点击
    private const val EVENT_LABEL_SEX_MENU_CLICK = "0023"//性别菜单按钮点击
    private const val EVENT_LABEL_SEX_ALL_CLICK = "0024"//性别按不限按钮点击
    private const val EVENT_LABEL_SEX_WOMEN_CLICK = "0025"//性别按女按钮点击
    private const val EVENT_LABEL_SEX_MAN_CLICK = "0026"//性别按男按钮点击
    private const val EVENT_LABEL_COLUMN_LOAD = "0018"


    /**
     * Sends one click event for a nearby live item, flattening its fields into key1 to key7 plus
     * ssid.
     */
    fun nearCommonClickEvent(info: LiveItemInfo) {
        val property = Property()
        property.putString("key1", info.sid.toString())
        property.putString("key2", info.uid.toString())
        property.putString("key3", info.pos.toString())
        property.putString("key4", info.distance.toString())
        // key6 is "0" when the tag is null or empty and "1" for any other text.
        property.putString("key6", if (TextUtils.isEmpty(info.tag)) "0" else "1")
        property.putString("key7", info.token)
        property.putString("ssid", info.ssid.toString())
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_LINK_CLICK, property)
    }

    fun columnLoadEvent(info: ColumnInfo, index: Int) {
        // Events for pages other than the one currently shown are silently discarded, so callers
        // may fire this for every page without filtering.
        if (index != CoreManager.getCore(IHomepageLiveCore::class.java).curPos) return
        val property = Property()
        property.putString("key1", info.id.toString())
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_COLUMN_LOAD, property)
    }

    /**
     * The default index is the current position itself, so Java callers using the one-argument
     * overload always pass the position check below.
     */
    @JvmOverloads
    fun bannerLoadEvent(info: BannerItemInfo, index: Int = CoreManager.getCore(IHomepageLiveCore::class.java).curPos) {
        if (index != CoreManager.getCore(IHomepageLiveCore::class.java).curPos) return
        MLog.info(TAG, "bannerLoadEvent")
        val property = Property()
        property.putString("key1", info.id.toString())
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), STATISTIC_EVENT_GROUP_LOCATION, "0016", property)
    }


    fun bannerClickEvent(info: BannerItemInfo) {
        val property = Property()
        // A banner whose id is 0 produces no event; the Property created above is then unused.
        if (info.id == 0) return
        property.putString("key1", info.id.toString())
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), STATISTIC_EVENT_GROUP_LOCATION, "0017", property)
    }

    /**
     * 直播&点播展示 key1 = id key2 = pos
     */
    fun playEntryNearLoadingEvent(info: LiveItemInfo) {
        val property = Property()
        property.putString("key1", info.id.toString())
        property.putString("key2", info.pos.toString())
        MLog.debug(TAG, "[playEntryNearLoadingEvent] key1 = ${info.id}, key2 = ${info.pos}")
        // Same keys as the click event below, sent under a different label.
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), "50018", "0009", property)
    }



    /**
     * 直播&点播点击  key1 = id key2 = pos //点击附近直播间直播宫格
     */
    fun playEntryNearClickEvent(info: LiveItemInfo) {
        val property = Property()
        property.putString("key1", info.id.toString())
        property.putString("key2", info.pos.toString())
        MLog.debug(TAG, "[playEntryNearClickEvent] key1 = ${info.id}, key2 = ${info.pos}")
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), "50018", "0010", property)
    }


    /**
     * Reports one row of up to three items once only: the row is looked up in the near core's
     * reported set, and nothing is sent if it is already there.
     */
    fun nearExposure(threeLiveInfo: ThreeLiveInfo) {
        val itemCore = ICoreManagerBase.getCore(INearCore::class.java)
        if (!itemCore.statisticItemInfo.contains(threeLiveInfo)) {
            var total = 0
            val strKey2 = StringBuilder()

            // The count threads through the three calls, so null slots add neither a segment nor a
            // count. Example: left and right set, middle null gives key1 "2" and key2
            // "uidL_distL_posL_tokenL_sidL_ssidL#uidR_distR_posR_tokenR_sidR_ssidR#".
            total = splitKey(strKey2, threeLiveInfo.left, total)
            total = splitKey(strKey2, threeLiveInfo.middle, total)
            total = splitKey(strKey2, threeLiveInfo.right, total)

            val property = Property()
            property.putString("key1", total.toString() + "") // 数量
            property.putString("key2", strKey2.toString()) // key2 ：uid_距离_位置_token_sid_ssid#

            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_LIVE_LIST_SUCCESS, property)
            // The row is recorded only after sending, so a later call for an equal ThreeLiveInfo
            // is skipped; equality here is whatever contains uses for that type.
            ICoreManagerBase.getCore(INearCore::class.java).addStatisticItemInfo(threeLiveInfo)
        }

    }

    /**
     * Appends one '#'-terminated, '_'-separated segment to the shared builder and returns the
     * running count plus one, or the count unchanged when the item is null.
     */
    private fun splitKey(str: StringBuilder, liveItemInfo: LiveItemInfo?, total: Int): Int {
        var tot = total
        if (liveItemInfo != null) {
            tot++
            str.append(liveItemInfo.uid).append("_").append(liveItemInfo.distance)
                    .append("_").append(liveItemInfo.pos)
                    .append("_").append(liveItemInfo.token).append("_").append(liveItemInfo.sid).append("_").append(liveItemInfo.ssid).append("#")
        }
        return tot
    }

    /**
     * Sends one exposure event per tag in the list; a null or empty list sends nothing.
     */
    fun tagListItemExposure(list: List<HomeTagInfo>?) {
        if (list == null) return
        for (homeTagInfo in list) {
            val property = Property()
            property.putString("key1", homeTagInfo.id.toString())
            // This overload is called without the login uid, unlike the item and banner events
            // above.
            CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_TAG_ITEM_EXPOSURE, property)
        }
    }

    /**
     * The argument is sent as key1 under the tag-click label.
     */
    fun tagListItemClick(bannerId: Int) {
        val property = Property()
        property.putString("key1", bannerId.toString())
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_TAG_ITEM_CLICK, property)
    }

    /**
     *城市菜单按钮点击
     */
    fun cityMenuClick() {
        // The menu and sex-filter events below carry no properties and no uid, only the group and
        // their own label.
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_CITY_MENU_CLICK)
    }

    /**
     *性别菜单按钮点击
     */
    fun sexMenuClick() {
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_SEX_MENU_CLICK)
    }

    /**
     *性别按不限按钮点击
     */
    fun sexALLClick() {
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_SEX_ALL_CLICK)
    }

    /**
     *性别按男按钮点击
     */
    fun sexManClick() {
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_SEX_MAN_CLICK)
    }


    /**
     *性别按女按钮点击
     */
    fun sexWomenClick() {
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(STATISTIC_EVENT_GROUP_LOCATION, EVENT_LABEL_SEX_WOMEN_CLICK)
    }
}
