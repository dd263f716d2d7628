/*
 * Immutable message record holding a type code, title and content text.
 */
package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

data class OfficialActivityMsgInfo(
    val type: Int,
    val title: String,
    val content: String,
)
