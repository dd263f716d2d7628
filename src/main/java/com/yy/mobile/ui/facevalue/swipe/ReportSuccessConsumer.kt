/*
 * On a report event, logs the anchor's uid and sends a report-success statistic for it.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal class ReportSuccessConsumer(private val anchorInfo: Beauty.AnchorInfo?) :
    Consumer<IReportClient_onReport_EventArgs> {
    override fun accept(it: IReportClient_onReport_EventArgs) {
        // The !! throws when anchorInfo is null; after it, the smart cast lets the next line use
        // anchorInfo directly.
        MLog.info("FaceValueSwipeManager", "report uid: " + anchorInfo!!.uid)
        FaceValueStatistic.onFaceValueReportSuccessedStatis(anchorInfo.uid)
    }
}
