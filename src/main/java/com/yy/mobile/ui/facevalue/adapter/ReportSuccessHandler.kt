/*
 * Runs when a report succeeds. It does not read the event args it is given; it logs the anchor uid
 * and records a report success statistic for that uid.
 */
package com.yy.mobile.ui.facevalue.adapter

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

// 上报成功事件
internal class ReportSuccessHandler(private val anchorInfo: Beauty.AnchorInfo) : Consumer<IReportClient_onReport_EventArgs> {

    override fun accept(it: IReportClient_onReport_EventArgs) {
        MLog.info("FaceValueCardViewHolder", "success report uid: ${anchorInfo.uid}")
        FaceValueStatistic.onFaceValueReportSuccessedStatis(anchorInfo.uid)
    }
}
