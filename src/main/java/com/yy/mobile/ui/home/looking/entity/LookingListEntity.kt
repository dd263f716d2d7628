/*
 * Describes one list item; every property has a default, so it can be built with no arguments.
 */
package com.yy.mobile.ui.home.looking.entity

data class LookingListEntity(
    var mUid: String = "", // 发布者的uid
    var mSid: String = "0",
    var mSsid: Long = 0,
    var mType: Int = 1,
    var mUserInfo: List<LookingUserInfoEntity> = arrayListOf(),
    var mContent: String = "",
    var mWatchNum: Int = 0, // 观看人数
    var mCoverUrl: String = "",
    var mTpl: Long = 0, // 模版id
    var mToken: String = ""
)
