/*
 * Handles a retain dialog's buttons, each sending a click statistic with first argument "2" and
 * dismissing the dialog. Cancel finishes the activity through the view, while OK reloads the
 * anchor list with the arguments true and 1.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic

class RetainDialogListener(private val dialogManager: DialogLinkManager, private val manager: FaceValueSwipeManager) : OkCancelDialogListener {
    override fun onCancel() {
        FaceValueStatistic.sendFaceValueRecDialogClick("2", "1")
        dialogManager.dismissDialog()
        manager.faceValueView.finishAct()
    }

    override fun onOk() {
        FaceValueStatistic.sendFaceValueRecDialogClick("2", "2")
        dialogManager.dismissDialog()
        manager.mViewModel.queryAnchorListInfo(true, 1)
    }
}
