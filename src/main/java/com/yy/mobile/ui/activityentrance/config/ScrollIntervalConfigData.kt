/*
 * Holds the carousel interval received from remote config and resolves the value to use. The last
 * positive remote value is kept in shared preferences as a fallback.
 */
package com.yy.mobile.ui.activityentrance.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

@BssConfig(
    name = "ScrollIntervalConfig",
    bssCode = "mobyy-room"
)
class ScrollIntervalConfigData {

    @BssValue(property = "activityEntranceScrollInterval")
    var interval = -1L

    private val defaultInterval = 5L

    private var curInterval = -1L

    /**
     * A non-positive interval falls back to the stored value, which defaults to 5. A positive
     * interval is stored only when it differs from curInterval: 8 is written on the first call and
     * skipped on later ones.
     */
    fun getIntervalSecond(): Long {
        if (interval <= 0) {
            curInterval = CommonPref.instance().getLong(PREF_KEY, defaultInterval)
            MLog.info(TAG, "getIntervalSecond, get from local  $curInterval")
        } else {
            if (interval != curInterval) {
                CommonPref.instance().putLong(PREF_KEY, interval)
            }
            curInterval = interval
        }
        MLog.info(TAG, "getIntervalSecond : $curInterval ")
        return curInterval
    }

    companion object {
        private const val TAG = "ScrollIntervalConfigData"

        private const val PREF_KEY = "activityEntranceScrollInterval"
    }
}
