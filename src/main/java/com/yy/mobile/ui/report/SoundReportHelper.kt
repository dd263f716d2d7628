package com.yy.mobile.ui.report

import com.yy.mobile.util.log.MLog

/**
 * Keeps when the user joined the current channel, so that a sound report covers the time spent in
 * it; leaving the channel clears it.
 */
class SoundReportHelper private constructor() {
    /**
     * Wall-clock millis of the last join; 0 means the user is not in a channel.
     */
    var joinTime = 0L
        private set

    fun onJoinChannel() {
        joinTime = System.currentTimeMillis()
        MLog.info(TAG, "join channel at $joinTime")
    }

    fun onLeaveChannel() {
        MLog.info(TAG, "leave channel, joined at $joinTime")
        joinTime = 0L
    }

    companion object {
        private const val TAG = "SoundReportHelper"
        /**
         * A single shared instance, created on first use, so join and leave calls work on the same
         * time.
         */
        val instance: SoundReportHelper by lazy { SoundReportHelper() }
    }
}
