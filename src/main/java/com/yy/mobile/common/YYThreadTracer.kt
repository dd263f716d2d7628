/*
 * Turns thread-warning reports from the RxBus into a dialog that asks the user to upload logs.
 * doInit binds the generated event binder, which routes each ThreadBugReportEvent to
 * receiveShowDialog. That dismisses any earlier dialog and shows a new OK/cancel dialog on the
 * current activity. Choosing OK calls pullLog, which fills in a missing title and time and hands
 * the request to ISuggestCore. The dialog manager and the binder are kept in fields of this
 * singleton between events.
 */
package com.yy.mobile.common

import android.content.Context

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.plugin.main.events.ThreadBugReportEvent
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.util.TimeUtils
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.setting.ISuggestCore

import io.reactivex.disposables.Disposable

/**
 * thread warn log to push dialog ui.
 */
object YYThreadTracer : EmptyEventCompat() {

    private val TAG = YYThreadTracer::class.java.simpleName

    private var disposable: Disposable? = null

    private var dialogLinkManager: DialogLinkManager? = null

    private var mEventBinder: EventBinder<YYThreadTracer>? = null

    fun doInit() {
        MLog.info(TAG, "init")
        onEventBind()
    }

    @BusEvent
    fun receiveShowDialog(event: ThreadBugReportEvent) {
        showThreadPullDialog(event)
    }

    private fun showThreadPullDialog(event: ThreadBugReportEvent) {

        // The previous manager's dialog is dismissed first, so an older warning dialog does not
        // stay under the new one. A new manager is then built for whatever activity is current,
        // and the safe cast passes null if there is none.
        dialogLinkManager?.dismissDialog()
        dialogLinkManager =
            DialogLinkManager(YYActivityManager.currentActivity as? Context)
        MLog.info(TAG, "showThreadPullDialog")

        if (dialogLinkManager?.isDialogShowing == false) {
            dialogLinkManager?.showDialog(OkCancelDialog("当前已产生线程预警，是否上传日志",
                "提交",
                "取消",
                false,
                object : OkCancelDialogListener {
                    // The upload uses the title and time carried by the event that opened this
                    // dialog.
                    override fun onOk() {
                        pullLog(event.title, event.threadWarnTime)
                    }

                    override fun onCancel() {

                    }

                }))
        }
    }

    /**
     * 上报
     */
    fun pullLog(title: String?, threadWarnTime: String?) {
        // 日志时间
        val timeFormat = threadWarnTime ?: (TimeUtils.getFormatTimeString(
            System.currentTimeMillis(),
            "year-mon-day"
        ) + " " + TimeUtils.getFormatTimeString(
            System.currentTimeMillis(),
            "hour"
        ) + ":00:00")
        // 缺陷标题
        val t = title ?: "线程预警上报"
        // Missing values get defaults. A null title becomes 线程预警上报, which gives #其他问题#线程预警上报. A
        // null warning time is built from the current date and hour, followed by :00:00.
        val titleStr = "#其他问题#" + t

        (CoreFactory.getCore(ISuggestCore::class.java) as ISuggestCore).sendNewLogUploadFeedback(
            YYActivityManager.currentActivity as? Context, timeFormat, "", titleStr, null, "", ""
        )
        MLog.info(TAG, "pullLog")
        disposable?.dispose()
    }

    /**
     * The binder is created lazily once and reused across unbind and rebind.
     */
    override fun onEventBind() {
        super.onEventBind()
        if (mEventBinder == null) {
            mEventBinder = `YYThreadTracer$$EventBinder`()
        }
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mEventBinder != null) {
            mEventBinder!!.unBindEvent()
        }
    }
}
