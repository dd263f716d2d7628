// Stand-in for the app's cores: ActivityMsgInfo, one official activity message as the message page shows it.
package com.yymobile.core.im.activity

data class ActivityMsgInfo(
    /** Set once the message was reported as seen. */
    var isUp: Boolean,
    val id: Long,
    val type: Int,
    val content: String,
    val beginTime: Long,
    val endTime: Long,
    val publishTime: String,
    val customMsgId: String
)
