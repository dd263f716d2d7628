package com.yy.mobile.ui.share.gamesystem

import com.yy.mobile.ui.share.model.BaseShareData

/**
 * Every field defaults to an empty string so unset text never reaches the share UI as null; only
 * rankingPercent may also be set to null.
 */
open class GameSystemShareData : BaseShareData() {

    //达人小贴士，只在我不完美中有
    var lastLine = ""

    // 提示文案 最底下有个ic_share_logo
    var chooseTips = ""

    //url待定
    var backGroudUrl = ""

    var inviteCode = ""

    //标题文案 如“我创建了不完美，邀请好友成为我的观察元素”
    var titleTips = ""

    //排名 “登顶”或“未上榜”，placeholder
    var rankingPercent: String? = ""

    //用户信息 如"昵称-YY号:123456"
    var headShowInfo: String = ""

}
