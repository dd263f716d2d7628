/*
 * Keeps per-activity once-a-day flags in CommonPref for entrance clicks, entrance displays and
 * close-button taps. Each save method writes today's day of month as a string under a key built
 * from a flag prefix and the ids. The matching check method reads that key and returns true unless
 * it holds today's day number. Callers check before an event and save after it, so a later check
 * on the same day returns false.
 */
package com.yy.mobile.ui.activityentrance.util

import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import java.util.Calendar

/**
 * 活动视图需要的是否为当天首次创建/点击工具类
 */
object ActivityEntranceEventUtil {
    //  入口是否为当天首次点击
    private const val ACTIVITIY_ENTRANCE_FIRST_CLICK = "activitiy_entrance_first_click"

    //  入口是否为当天首次展示
    private const val ACTIVITIY_ENTRANCE_FIRST_LAUNCH = "activitiy_entrance_first_launch"

    //  用户是否在当天有关闭过按钮
    private const val ACTIVITY_CLOSE_FIRST_CLICK = "activity_entrance_close_first_click"

    fun isTodayFirstClick(activityId: Int): Boolean {
        val today = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val key = "${ACTIVITIY_ENTRANCE_FIRST_CLICK}_$activityId"
        // An unset key yields "", which never equals a day number, so the first check for a key
        // returns true.
        val Value = CommonPref.instance().getString(key, "")
        val isTodayFirstClick = currentDay.toString() != Value
        MLog.info("ChatRoomGuideDialog", "isTodayFirstClick: key = $key," +
                "value = $Value, day = $currentDay, $isTodayFirstClick")
        return isTodayFirstClick
    }

    fun saveTodayFirstClick(activityId: Int) {
        val today = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val key = "${ACTIVITIY_ENTRANCE_FIRST_CLICK}_$activityId"
        // Overwrites any earlier day; for activity 7 the key is activitiy_entrance_first_click_7.
        CommonPref.instance().putString(key, currentDay.toString())
        MLog.info("ChatRoomGuideDialog", "saveTodayFirstClick, key = $key " +
                ", value = $currentDay")
    }

    fun isCloseBtnNotClickedToday(entrance: Int, activityId: Int): Boolean {
        // The key includes the entrance as well as the activity, so a close on one entrance leaves
        // other entrances unaffected; entrance 2 and activity 7 give
        // activity_entrance_close_first_click_2_7.
        val key = "${ACTIVITY_CLOSE_FIRST_CLICK}_${entrance}_$activityId"
        val Value = CommonPref.instance().getString(key, "")
        val today: Calendar = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val isCloseBtnNotClickedToday = currentDay.toString() != Value
        return isCloseBtnNotClickedToday
    }

    fun saveCloseBtnClickedToday(entrance: Int, activityId: Int) {
        val today = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val key = "${ACTIVITY_CLOSE_FIRST_CLICK}_${entrance}_$activityId"
        CommonPref.instance().putString(key, currentDay.toString())
    }

    fun isTodayFirstLaunch(entranceType: Int, activityId: Int): Boolean {
        val popupType: Int = getPopUpType(entranceType)
        // Prefix, popup type and activity are joined with no underscore, e.g.
        // activitiy_entrance_first_launch101-7; saveTodayFirstLaunch must build the same string.
        val key: String =
            ACTIVITIY_ENTRANCE_FIRST_LAUNCH + popupType + '-' + activityId
        val Value: String = CommonPref.instance().getString(key, "")
        val today: Calendar = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val isTodayFirstLaunch =  currentDay.toString() != Value
        MLog.info("ChatRoomGuideDialog", "isTodayFirstLaunch: key = $key," +
                " launchTime =$Value, day = $currentDay, $isTodayFirstLaunch")
        return isTodayFirstLaunch
    }

    fun saveTodayFirstLaunch(entranceType: Int, activityId: Int) {
        val popupType = getPopUpType(entranceType)
        val today: Calendar = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val key: String = ACTIVITIY_ENTRANCE_FIRST_LAUNCH + popupType + '-' + activityId
        CommonPref.instance().putString(key, currentDay.toString())
        MLog.info("ChatRoomGuideDialog", "saveTodayFirstLaunch: key = $key, value = " +
                "$currentDay")
    }

    //  活动视图类型，目前所有入口类型均为101
    private fun getPopUpType(entranceType: Int): Int {
        // entranceType is ignored, so launch keys for different entrance types of one activity are
        // identical.
        return 101
    }
}
