/*
 * Builds one not-live followed user from a protocol row keyed by Uint32 field numbers. Each field
 * that is missing or does not parse becomes 0 or an empty string, so the constructor does not fail
 * on partial rows.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.yyprotocol.core.Uint32

/**
 * A followed user who is not live, read from one row of FollowNotLivingListRsp.
 */
class FollowLiveNotLivingDetailEntity(map: Map<Uint32, String>) {

    /**
     * Field numbers of the row map, shared so other code can build or read rows with the same
     * keys.
     */
    companion object {
        val KEY_UID = Uint32(1)
        val KEY_NICK = Uint32(2)
        val KEY_ICON_URL = Uint32(3)
        val KEY_ICON_INDEX = Uint32(4)
        val KEY_V_LEVEL = Uint32(5)
        val KEY_FANS_COUNT = Uint32(6)
    }

    /**
     * toLongOrNull turns a missing or non-numeric uid into 0 instead of throwing.
     */
    val uid: Long = map[KEY_UID]?.toLongOrNull() ?: 0L
    val nickName: String = map[KEY_NICK] ?: ""
    val iconUrl: String = map[KEY_ICON_URL] ?: ""
    val portraitIndex: Int = map[KEY_ICON_INDEX]?.toIntOrNull() ?: 0
    val vLevel: Int = map[KEY_V_LEVEL]?.toIntOrNull() ?: 0
    val fansCount: Long = map[KEY_FANS_COUNT]?.toLongOrNull() ?: 0L
}
