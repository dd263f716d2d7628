/*
 * Handles the two buttons of a recommendation dialog for one anchor. Both buttons send a click
 * statistic with first argument "1" and dismiss the dialog, and OK then joins the anchor's
 * channel.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yymobile.core.live.livecore.JoinChannelIntent
import kotlin.jvm.internal.Ref

class RecDialogListener(
    private val dialogManager: DialogLinkManager,
    private val manager: FaceValueSwipeManager,
    private val tipsId:Ref.IntRef,
    private val anchorInfo: Beauty.AnchorInfo
) : OkCancelDialogListener {
    override fun onCancel() {
        FaceValueStatistic.sendFaceValueRecDialogClick("1", "1")
        dialogManager.dismissDialog()
    }

    override fun onOk() {
        FaceValueStatistic.sendFaceValueRecDialogClick("1", "2")
        dialogManager.dismissDialog()

        // Joins using the anchor's sid and ssid with source 22, passes the anchor's living flag,
        // and launches from the face value view's context.
        JoinChannelIntent.instance(anchorInfo.sid, anchorInfo.ssid)
            .src(22)
            .setIsOnlive(anchorInfo.living)
            .build().joinChannel(manager.faceValueView.context())

    }
}
