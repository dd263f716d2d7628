/*
 * Maps follow notices one-to-one, in order, onto SubscriptionInfo objects, so an empty list yields
 * an empty list.
 */
@file:JvmName("FollowNoticeInfoKt")

package com.yy.mobile.ui.home.follow

import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo

fun List<FollowNoticeInfo>.converToSubscription(): List<SubscriptionInfo> {
    return map {
        SubscriptionInfo().apply {
            liveId = it.aid
            sid = it.sid
            ssid = it.ssid
            thumb = it.thumb
            // The same name fills both liveName and stageName.
            liveName = it.name
            stageName = it.name
            liveType = it.liveType
            liveDesc = it.desc
            // tpl becomes its decimal text, for example 42L gives "42".
            templateId = it.tpl.toString()
            token = it.token
        }
    }

}
