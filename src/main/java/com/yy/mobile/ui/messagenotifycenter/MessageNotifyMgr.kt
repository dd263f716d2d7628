/*
 * Connects notify broadcasts to the message notify center core and forwards list, unread-count and
 * mark-read calls to it. initManager registers on the RxBus and keeps the subscription in a
 * CompositeDisposable, so each call adds another listener. Notifications of type 1 trigger
 * refresh, which asks the core for the message list of the current uid.
 */
package com.yy.mobile.ui.messagenotifycenter

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.kotlinex.does
import com.yy.mobile.plugin.main.events.INotifyClient_onNotify_EventArgs
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

object MessageNotifyMgr {

    private const val TAG = "MessageNotifyMgr"

    //管理订阅消息
    private val mDis = CompositeDisposable()

    private val printNormalLog = { msg: String ->
        MLog.info(TAG, msg)
    }

    private val printErrLog = { msg: String ->
        MLog.error(TAG, msg)
    }

    /**
     * 启动监听消息，当收到 INotifyClient_onNotify的广播消息时，开始刷新订阅消息
     */
    fun initManager() {
        // Events are observed on the main thread, so refresh runs there. A null info is logged and
        // ignored, and any type other than 1 does nothing.
        val sub = RxBus.getDefault().register(INotifyClient_onNotify_EventArgs::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<INotifyClient_onNotify_EventArgs> {
                val info = it.info
                printNormalLog("NotifyClientEvent info = $info")
                if (info == null) return@Consumer
                does(info.type == 1) {
                    refresh()
                }
            }, RxUtils.errorConsumer(TAG))
        mDis.add(sub)
    }

    fun refresh() {
        CoreFactory.getCore(IMessageNotifyCenterCore::class.java).requestMessageList(LoginUtil.getUid())
    }

    /**
     * 查询所有未读数
     */
    fun queryRedDot(): Single<Int> {
        // When the core lookup yields null, this falls back to an unread count of 0 rather than an
        // error.
        return CoreFactory.getCore(IMessageNotifyCenterCore::class.java)?.queryAllMessageNotifyCenterStatusNum()
            ?: Single.just(0)
    }

    /**
     * 请求本地存储的消息列表数据
     * @param classifyId 子分类Id，-1 表示全部
     * @param startIndex
     * @param size
     * return  null if core is unavailable
     */
    fun requestLocalMsgList(
        classifyId: Int,
        startIndex: Int,
        size: Int,
        from: String
    ): Single<MutableList<BaseTemplateMessage>>? {
        var response: Single<MutableList<BaseTemplateMessage>>? = null
        // A classifyId of -1 selects the query across all categories, and any other value filters
        // by that id. Either branch returns null if the core lookup yields null.
        if (-1 == classifyId) {
            response = CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                ?.queryMessageNotifyCenterAllStartNum(startIndex, size, from)
        } else {
            response = CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                ?.queryMessageNotifyCenterByClassifyIdStartNum(classifyId, startIndex, size, from)
        }
        return response
    }

    /**
     * 忽略某分类下全部订阅消息
     * @param classifyId 分类唯一标识
     */
    fun updateAllMsgReadByClassifyId(classifyId: Int) {
        printNormalLog("updateAllMsgReadByClassifyId start")
        CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
            .updateMessageNotifyCenterStatusByMsgClassifyId(classifyId)
    }

    /**
     * 忽略某业务消息
     * @param classifyId 分类唯一标识
     */
    fun updateAllBusinessMsgRead(selectType: Int, classifyId: Int) {
        printNormalLog("updateAllBusinessMsgRead selectType = $selectType")
        // A selectType of -1 marks the whole classifyId read, the same as
        // updateAllMsgReadByClassifyId. Any other selectType limits the update to that type within
        // the category.
        if (-1 == selectType) {
            CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                .updateMessageNotifyCenterStatusByMsgClassifyId(classifyId)
        } else {
            CoreFactory.getCore(IMessageNotifyCenterCore::class.java)
                .updateMessageNotifyCenterStatusByClassifyId(classifyId, selectType)
        }
    }
}
