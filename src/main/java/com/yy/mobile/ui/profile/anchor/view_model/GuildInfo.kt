/*
 * Immutable guild fields that AnchorDocumentViewModel posts to observers.
 */
package com.yy.mobile.ui.profile.anchor.view_model

data class GuildInfo(val guildName: String, val guildLevel: Int, val guildNum: Int, val guildType:Int)
