package com.yy.mobile.ui.activity

/**
 * Where an activity entrance was opened from; [type] is the "source" passed to the pages it opens.
 */
enum class ActivityEntraceType(val type: String) {
    /**
     * The codes are the strings "1" to "6", passed on as they stand.
     */
    IM("1"),
    HOME_PAGE("2"),
    CHANNEL("3"),
    HOME_DIALOG("4"),
    LIVE_DIALOG("5"),
    PLAY_DIALOG("6")
}
