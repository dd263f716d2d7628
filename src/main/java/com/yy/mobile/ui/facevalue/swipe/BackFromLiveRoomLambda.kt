/*
 * Runs as a callback that compares the global store's last live anchor uid with the uid of the
 * first card in the swipe adapter. On a match it performs the manager's unlike, and it clears the
 * pushed material info every time.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.baseapi.model.store.action.YYState_LastLiveAnchorUidAction
import com.yy.mobile.ui.facevalue.bean.MaterialInfo
import com.yy.mobile.util.log.MLog

internal class BackFromLiveRoomLambda(
    private val materialInfo: MaterialInfo,
    private val manager: FaceValueSwipeManager
) : () -> Unit {
    override fun invoke() {
        val lastAnchorUid = (YYStore.INSTANCE.state as YYState).lastLiveAnchorUid
        val anchorInfo = manager.mCardAdapter.getData().first()


        MLog.info(
            "FaceValueSwipeManager",
            "backFromLiveRoom lastAnchorUid:$lastAnchorUid card aid：${anchorInfo.uid} " +
                    "name:${anchorInfo.name}  dialogAid:${materialInfo.aid} " +
                    "name:${materialInfo.nick}"
        )
        // A positive uid is required, so the 0 written below can never match. Resetting it to 0
        // means a later call won't unlike again.
        if (lastAnchorUid > 0 && lastAnchorUid == anchorInfo.uid) {
            manager.performUnLikeClick(true)
            YYStore.INSTANCE.dispatch(YYState_LastLiveAnchorUidAction(0L))
        }
        manager.mViewModel.setPushMaterialInfo(null)
    }
}
