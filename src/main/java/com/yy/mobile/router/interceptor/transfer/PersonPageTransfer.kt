/*
 * Decides whether an ARouter jump to a person page may go on or should be turned into an H5 guild
 * page. transfer() reads the anchor uid from the postcard and runs a zipped user-info and
 * role-info query with a 1000 ms timeout on an io thread. The result is handled on the main
 * thread, and only if the foreground activity is still the one seen at the start. A guild role
 * interrupts the route and opens the web page; any other role continues unless a 1000 ms guard
 * trips. The in-flight subscription lives in the companion object, so starting a new transfer
 * cancels the previous one, whichever instance started it.
 */
package com.yy.mobile.router.interceptor.transfer

import android.app.Activity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreManager
import com.yymobile.core.LinkUriProvider
import com.yymobile.core.user.RoleInfoEntity
import com.yymobile.core.user.UserInfo

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PersonPageTransfer(val postcard: Postcard?, val callback: InterceptorCallback?) {
    /**
     * 上一次继续进入个人页时的时间戳，用于判断时间间隔，防止重复跳转和进入
     */
    private var mPreContinueTime = 0L

    fun transfer() {
        MLog.debug(TAG, "transfer..")
        val preTime = System.currentTimeMillis()
        // Captured before the async query so a late result can be dropped if the user has moved to
        // another activity.
        val runActivity = YYActivityManager.getCurrentActivity()
        // A missing key gives 0 and missing extras give null, and both fall to the invalid-uid
        // branch.
        val uid = postcard?.extras?.getLong("extra_anchor_uid")

        if (null != uid && uid > 0L) { // 传入了UID
            // Because mDisposable is shared through the companion object, this cancels a query
            // started by any earlier transfer.
            mDisposable?.dispose()
            mDisposable = queryInfo(uid)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    MLog.info(TAG, "run cost:" + (System.currentTimeMillis() - preTime) + ", disposable: " + mDisposable)
                    val (userInfo, roleInfo) = it
                    val currentActivity = YYActivityManager.getCurrentActivity()
                    // If the foreground activity changed while the query ran, the jump is
                    // interrupted rather than continued.
                    if (runActivity == currentActivity) {
                        if (roleInfo.isUnion) { // 请求到是公会, 拦截, 重新跳到H5公会页
                            // The original route is interrupted first, and then the guild page is
                            // opened as a separate navigation.
                            callback?.onInterrupt(RuntimeException("gotoH5Union"))
                            if (!isInterruptByTime()) {
                                gotoH5Union(currentActivity, userInfo.yyId)
                            } else {
                                printInterruptByTimeInfo()
                            }
                        } else { // 请求到不是公会, 继续跳转
                            if (isInterruptByTime()) { // 防止时间间隔太短的重复跳转
                                printInterruptByTimeInfo()
                                callback?.onInterrupt(RuntimeException("isInterruptByTime"))
                            } else {
                                MLog.info(TAG, "continue jump to person page")
                                callback?.onContinue(postcard)
                            }
                        }
                    } else {
                        MLog.error(TAG, "runActivity is not same as currentActivity, interrupt..")
                        callback?.onInterrupt(RuntimeException("runActivity is not same as currentActivity"))
                    }
                    // Cleared so the next transfer has no finished subscription to dispose.
                    mDisposable = null
                }, {
                    // A timeout after TIME_OUT_REQUEST or a failure of either query lands here,
                    // and the original jump goes on.
                    callback?.onContinue(postcard) // 拦截失败, 跳转个人页
                    mPreContinueTime = System.currentTimeMillis()
                    MLog.error(TAG, it)
                    mDisposable = null
                })
            MLog.debug(TAG, "mDisposable: $mDisposable")
        } else {
            callback?.onInterrupt(RuntimeException("uid is invalid")) // uid有问题
        }
    }

    /**
     *  跳到H5公会页
     */
    private fun gotoH5Union(activity: Activity, yyId: Long) {
        val url = String.format(LinkUriProvider.FORMAT_PAGE_H5_GUILD, yyId)
        MLog.info(TAG, "gotoH5Union -> $url")
        ARouter.getInstance().build("/Web/View")
                .withString("url", url)
                .navigation(activity)
    }

    /**
     * Returns null when CoreManager has no user core, and then nothing is subscribed.
     */
    private fun queryInfo(uid: Long): Maybe<Pair<UserInfo, RoleInfoEntity>>? {

        // zip emits only once both requests have produced a value, and the timeout covers the
        // combined wait.
        return CoreManager.getUserCore()?.let { userCore ->
            Maybe.zip<UserInfo, RoleInfoEntity, Pair<UserInfo, RoleInfoEntity>>(
                    userCore.requestDetailUserInfo(uid),
                    userCore.queryRoleInfo(uid).toMaybe(),
                    BiFunction { t1, t2 -> Pair(t1, t2) })
                    .timeout(TIME_OUT_REQUEST, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * 判断距上次继续跳转的时间间隔是否太小
     */
    private fun isInterruptByTime(): Boolean = System.currentTimeMillis() - mPreContinueTime < 1000L

    private fun printInterruptByTimeInfo() {
        MLog.error(TAG, "isInterruptByTime, mPreContinueTime:$mPreContinueTime, " +
                "duration:${System.currentTimeMillis() - mPreContinueTime}")
    }
    companion object {
        private const val TAG = "ARouter_PersonPageTransfer"
        private const val TIME_OUT_REQUEST = 1000L
        private var mDisposable: Disposable? = null
    }
}
