/*
 * Receives the screenshot string from the report chain and opens the user report page with the
 * current user's uid, the anchor's uid, that string and the activity.
 */
package com.yy.mobile.ui.facevalue.adapter

import android.app.Activity

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

// 截图完成，跳转im举报页
internal class ImReportStarter(private val outer: AnchorReportAction, private val activity: Activity) :
    Consumer<String> {
    override fun accept(it: String) {
        MLog.info("FaceValueCardViewHolder", "report uid: ${outer.anchorInfo.uid}")
        NavigationUtils.toImUserReportActivity(
            LoginUtil.getUid(),
            outer.anchorInfo.uid,
            it,
            activity,
            2
        )
    }
}
