// Stand-in for the app's cores: QuickEntryYYAtyEntity, the home page's shortcut to the latest official activity message.
package com.yymobile.core.official_activity_msg

data class QuickEntryYYAtyEntity(
    val id: Long,
    val customMsgId: String,
    val publishTime: Long,
    val shortcutText: String,
    val shortcutLink: String,
    val shortcutOn: Boolean
)
