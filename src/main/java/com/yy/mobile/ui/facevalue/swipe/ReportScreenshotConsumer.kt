/*
 * When handed a Disposable, captures a screenshot of the activity. It then opens the user report
 * screen with the logged-in uid, the anchor's uid, the screenshot path and the fixed value 9.
 */
package com.yy.mobile.ui.facevalue.swipe

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.report.utils.ReportScreenShot
import com.yy.mobile.ui.utils.NavigationUtils
import android.app.Activity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ReportScreenshotConsumer(
    private val activity: Activity,
    private val anchorInfo: Beauty.AnchorInfo?
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        val path = ReportScreenShot.getScreenShot(activity)
        // anchorInfo is nullable but dereferenced with !!, so it must be set before this consumer
        // runs.
        NavigationUtils.toImUserReportActivity(
            LoginUtil.getUid(),
            anchorInfo!!.uid, path, activity, 9
        )
    }
}
