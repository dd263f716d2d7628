/*
 * Fetches the latest official activity message after login and dispatches it to HomePageStore as a
 * quick-entry item. It also sends a visited request whenever a message-read event arrives. If the
 * user is already logged in, requestOfficialAtyMsg fetches at once. Otherwise it waits for a
 * login-success event that came from auto-login. The mIsRequest flag lets at most one fetch start
 * per process, and mDisposable collects the subscriptions made here.
 */
package com.yy.mobile.ui.officialactivity

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homeapi.store.HomePageStore
import com.yy.mobile.plugin.homeapi.store.action.HomePageState_QuickEntryOfficialMsgAction
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.OfficialAtyMsgReadedEventArgs
import com.yy.mobile.sdkwrapper.login.LoginProtocol
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.IOfficiaActivityCore
import com.yymobile.core.official_activity_msg.QuickEntryYYAtyEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol

private const val TAG = "OfficialActivityMsgManager"

object OfficialActivityMsgManager {
    /**
     * Shared by both methods and holds every subscription they create except the inner visited
     * request.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Set as soon as a fetch is issued, not when it succeeds, so a failed fetch is not repeated by
     * later calls.
     */
    private var mIsRequest = false

    fun requestOfficialAtyMsg(){
        MLog.info(TAG, "requestOfficialAtyMsg start")
        if (LoginUtil.isLogined()) {
            MLog.info(TAG, "requestOfficialAtyMsg LoginUtil is Login isRequest = $mIsRequest")
            if (!mIsRequest) {
                requestOfficialAtyMsgIfLoginSuccess()
                mIsRequest = true
            }
        } else {
            // When not logged in, the fetch is deferred until a login succeeds.
            mDisposable.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val isTryLogin = LoginProtocol.Factory.get().isTryAutoLogin()
                        MLog.info(TAG, "requestOfficialAtyMsg isTryLogin = $isTryLogin isRequest = $mIsRequest")
                        // Only logins reported as auto-login trigger the fetch; any other login
                        // leaves mIsRequest false.
                        if (isTryLogin) {
                            if (!mIsRequest) {
                                requestOfficialAtyMsgIfLoginSuccess()
                                mIsRequest = true
                            }
                        }
                    }, {
                        MLog.error(TAG, "requestOfficialAtyMsg error msg $it")
                    }))
        }

        // Registered on every call, whatever the login state or mIsRequest, so each call adds one
        // more subscription and one more visited request per read event.
        mDisposable.add(RxBus.getDefault().register(OfficialAtyMsgReadedEventArgs::class.java)
                .subscribe({
                    // The visited response is only logged; nothing else reads it.
                    ICoreManagerBase.getCore(IOfficiaActivityCore::class.java).requestMsgVisited().subscribe({
                        MLog.info(TAG, "requestOfficialAtyMsg msgVisited response = $it")
                    }, {
                        MLog.error(TAG, "requestOfficialAtyMsg msgVisited error msg $it")
                    })
                }, {
                    MLog.error(TAG, "requestOfficialAtyMsg error2 msg $it")
                }))
    }

    private fun requestOfficialAtyMsgIfLoginSuccess() {
        mDisposable.add(ICoreManagerBase.getCore(IOfficiaActivityCore::class.java).requestLastMsgStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "requestOfficialAtyMsgIfLoginSuccess response = $it")
                    // Only result 0 with a non-null lastMsg dispatches anything; any other
                    // response is just logged.
                    if (it.result == 0) {
                        val lastMsg: YYOfficialActivityProtocol.MsgClient? = it.lastMsg
                        lastMsg?.run {
                            //快捷入口配置信息
                            val quickEntryItem = QuickEntryYYAtyEntity(
                                    lastMsg.id,
                                    lastMsg.customMsgId,
                                    getStringToDate(lastMsg.publishTime, "yyyy-MM-dd HH:mm:ss"),
                                    it.shortcutText,
                                    it.shortcutLink,
                                    it.shortcutOn
                            )
                            //放入数据层
                            HomePageStore.dispatch(HomePageState_QuickEntryOfficialMsgAction(quickEntryItem))
                        }
                    }
                }, {
                    MLog.info(TAG, "requestOfficialAtyMsgIfLoginSuccess error msg: $it")
                })
        )
    }

    /**
     * Converts a date string to epoch milliseconds using the device's default locale and time
     * zone. If parsing throws ParseException, it returns the current time instead.
     */
    private fun getStringToDate(dateString: String, pattern: String): Long {
        val dateFormat = SimpleDateFormat(pattern)
        // Defaults to now and stays that way when parsing fails.
        var date = Date()
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date.time
    }
}
