package com.yy.mobile.ui.home

/**
 * A followed anchor of the follow tab, read from one row of FollowLiveRsp. type: 1 living, 2 not
 * living, 3 recommended; positionId is the 1-based place among the living or recommended rows.
 */
class FollowLiveItemEntity(map: Map<String, String>, val type: Int) {
    /**
     * Not read from the map. It stays 0 until the caller sets it.
     */
    var positionId = 0
    /**
     * Each missing or unparsable field falls back to 0 or an empty string, so building a row never
     * throws on bad values.
     */
    val uid: Long = map["uid"]?.toLongOrNull() ?: 0L
    val nickName: String = map["nick"] ?: ""
    val logoUrl: String = map["logo"] ?: ""
    val portraitIndex: Int = map["logoIndex"]?.toIntOrNull() ?: 0
    val starLevel: Int = map["starLevel"]?.toIntOrNull() ?: 0
}
