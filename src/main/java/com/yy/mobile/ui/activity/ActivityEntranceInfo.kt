package com.yy.mobile.ui.activity

import com.yymobile.core.activity.ActivityEntrance

/**
 * The entries an activity entrance carousel shows, in order.
 */
data class ActivityEntranceInfo(var actList: List<ActivityEntrance> = ArrayList())
