/*
 * Exposes the carousel's indicator and declares the callback for a tapped entrance.
 */
package com.yy.mobile.ui.activity

import com.yy.mobile.ui.activityentrance.IndicatorLayout
import com.yymobile.core.activity.ActivityEntrance

/**
 * A carousel of activity entrances.
 */
interface IActivityEntranceLayout {

    fun getIndicatorLayout(): IndicatorLayout

    interface OnActivityEntranceEventListener {
        /**
         * Receives the entrance the user tapped.
         */
        fun onClick(entrance: ActivityEntrance)
    }
}
