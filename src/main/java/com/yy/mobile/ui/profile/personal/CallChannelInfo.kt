package com.yy.mobile.ui.profile.personal

/**
 * A channel the user can be called into: its ids (sid top, ssid sub), name and logo.
 */
data class CallChannelInfo(
    val sid: Long,
    val ssid: Long,
    val name: String,
    val logo: String
)
