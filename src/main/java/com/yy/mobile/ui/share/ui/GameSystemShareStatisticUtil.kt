/*
 * Reports share analytics through the Hiido statistic core, tagging each event with the current
 * uid from LoginUtil. All three calls use the same event id and differ only in their sub-id, for
 * exposure, click and success. Each one builds a Property of string values. Exposure sends only
 * the share type, while click and success also send the platform.
 */
package com.yy.mobile.ui.share.ui

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.share.SharePlatform
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.share.IGameSystemShareCore
import com.yymobile.core.statistic.IHiidoStatisticCore

object GameSystemShareStatisticUtil {
    fun shareExposure(type: IGameSystemShareCore.ShareType) {
        val property = Property()
        // The share type is sent as its value field, as a string.
        property.putString("key1", type.value.toString())
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
            LoginUtil.getUid(),
            "52907",
            "0001",
            property
        )
    }

    fun shareClick(type: IGameSystemShareCore.ShareType, sharePlatform: SharePlatform) {
        val property = Property()
        // The platform is sent as its ordinal plus one, so the first SharePlatform constant
        // reports "1". Reordering that enum changes the reported numbers.
        property.putString("key1", (sharePlatform.ordinal + 1).toString())
        property.putString("key2", type.value.toString())
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
            LoginUtil.getUid(),
            "52907",
            "0002",
            property
        )
    }

    fun shareSuccess(type: IGameSystemShareCore.ShareType, sharePlatform: SharePlatform) {
        val property = Property()
        property.putString("key1", (sharePlatform.ordinal + 1).toString())
        // The properties are built the same way as in shareClick, so click and success events can
        // be matched by platform and type.
        property.putString("key2", type.value.toString())
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
            LoginUtil.getUid(),
            "52907",
            "0003",
            property
        )
    }
}
