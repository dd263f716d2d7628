/*
 * Handles the /User/View route by resolving an anchor uid from the postcard extras or its URI
 * query, then fetching detailed user info and role info together under a 1200 ms timeout. On the
 * main thread, the result opens either the guild H5 page for union roles or the /User/PersonPage
 * route. mDisposable holds the pending query, so each new run cancels the previous one.
 * mPreContinueTime records when the error path last navigated, and a successful result arriving
 * within 1200 ms of that time is dropped. If the query fails or times out, the error path still
 * navigates to the person page, without user info.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.facade.service.BusinessService2
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.main.personalpage.IPersonalPageDiversity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.LinkUriProvider
import com.yymobile.core.user.RoleInfoEntity
import com.yymobile.core.user.UserInfo
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import java.util.concurrent.TimeUnit

@RouteDoc(
    desc = "个人资料页中转",
    minVer = "7.25.0",
    eg = "yymobile://User/View"
)
@Route(path = "/User/View", name = "个人页资料中转")
class NewPersonPageService : BusinessService2 {

    /**
     * Holds the pending query so that only the latest run's result can navigate; both callbacks
     * reset it to null.
     */
    private var mDisposable: Disposable? = null

    /** 上一次继续的时间 */
    private var mPreContinueTime: Long = 0

    companion object {
        private const val TAG = "NewPersonPageService"

        /** 超时时间，1200ms */
        private const val TIME_OUT_REQUEST = 1200L
    }

    override fun init(context: Context?) {
        MLog.debug(TAG, "this is $this")
    }

    override fun run(context: Context?, postcard: Postcard?) {
        MLog.debug(TAG, "run.. this is $this, context:$context")
        if (postcard == null) {
            MLog.warn(TAG, "postcard is null")
            return
        }
        // Start time, used only to log how long the query took.
        val preTime = System.currentTimeMillis()
        // Captured now so the callback can tell whether the user has moved to another screen while
        // the query ran.
        val runActivity = YYActivityManager.getCurrentActivity()
        val bundle = postcard.extras

        // Bundle.getLong yields 0 for a missing key, so an absent extra fails isValid and falls
        // through to the URI.
        var uid: Long? = bundle?.getLong("extra_anchor_uid")
        if (!isValid(uid)) {
            // A missing parameter gives null through the safe calls, and a non-numeric value such
            // as "abc" throws and also becomes null.
            uid = try {
                postcard.uri?.getQueryParameter("extra_anchor_uid")?.toLong()
            } catch (e: java.lang.NumberFormatException) {
                null
            }

            MLog.info(TAG, "get uid from uri, uid: $uid")
        }

        // The null check is implied by isValid, but it smart-casts uid to Long for queryInfo.
        if (uid == null || !isValid(uid)) {
            MLog.error(TAG, "uid is invalid")
            return
        }

        mDisposable?.dispose()
        // queryInfo returns null when there is no user core, which leaves mDisposable null and
        // navigates nowhere.
        mDisposable = queryInfo(uid)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                MLog.info(
                    TAG,
                    "run cost:${System.currentTimeMillis() - preTime}, disposable: $mDisposable"
                )
                val userInfo = it.first
                val roleInfo = it.second
                val currentActivity = YYActivityManager.getCurrentActivity()
                // Navigation is dropped if the foreground activity changed, unless the new one is
                // the main activity.
                if (runActivity != currentActivity &&
                    currentActivity != YYActivityManager.getMainActivity()
                ) {
                    MLog.error(TAG, "runActivity is not same as currentActivity, interrupt..")
                } else if (isToUnion(roleInfo.isUnion)) {
                    // Skips the H5 jump if the error path navigated less than 1200 ms ago.
                    if (!isInterruptByTime()) {
                        // 不中断才继续页面跳转
                        gotoH5Union(currentActivity, userInfo.yyId)
                    } else {
                        printInterruptByTimeInfo()
                    }
                } else {
                    // For example, an error-path jump at t=10000 suppresses a success at t=10800,
                    // since 800 < 1200, but not one at t=11300.
                    if (isInterruptByTime()) {
                        printInterruptByTimeInfo()
                    } else {
                        // 普通用户
                        gotoNewPersonPage(context, postcard, userInfo)
                    }
                }
                mDisposable = null

            }, {
                // Reached when either request fails or the zip times out, so navigation proceeds
                // without user info.
                gotoNewPersonPage(context, postcard, null)
                // Starts the 1200 ms window that isInterruptByTime checks on later successful
                // results.
                mPreContinueTime = System.currentTimeMillis()
                MLog.error(TAG, it)
                mDisposable = null
            })
        MLog.debug(TAG, "mDisposable: $mDisposable")
    }

    /**
     * With the diversity core present, both canShowUnionPage and the real union flag must be true;
     * without it, the flag alone decides.
     */
    private fun isToUnion(isRealUnion: Boolean) =
        CoreFactory.getCore(IPersonalPageDiversity::class.java)?.let {
            it.canShowUnionPage() && isRealUnion
        } ?: isRealUnion

    /**
     * 跳转新个人页
     */
    private fun gotoNewPersonPage(
        context: Context?,
        postcard: Postcard,
        userInfo: UserInfo?
    ) {
        MLog.info(TAG, "gotoNewPersonPage -> postcard:$postcard")

        // The diversity core may consume the navigation itself, in which case no route is opened.
        if (CoreFactory.getCore(IPersonalPageDiversity::class.java) != null) {
            if (CoreFactory.getCore(IPersonalPageDiversity::class.java)
                    .interceptNewPersonalPage(context, userInfo)) {
                return
            }
        }
        // When the uid came in as an extra, the URI parameters are not copied at all.
        val isNewTabFrom = postcard.extras.containsKey("extra_anchor_uid")
        if (!isNewTabFrom && postcard.uri != null) {
            postcard.uri?.apply {
                queryParameterNames?.forEach { key ->
                    getQueryParameter(key)?.apply {
                        // Empty values are skipped, unparseable numbers become 0, and toBoolean is
                        // true only for "true" in any case, so "isanchor=1" gives false.
                        takeIf { it.isNotEmpty() }?.let {
                            when (key) {
                                "extra_anchor_uid" -> postcard.withLong(
                                    key, it.toLongOrNull() ?: 0L
                                )
                                "support_right_slide_back" -> postcard.withBoolean(
                                    key, toBoolean()
                                )
                                "extra_person_source" -> postcard.withString(
                                    key, it
                                )
                                "extra_face_value_live_card_sid" -> postcard.withLong(
                                    key, it.toLongOrNull() ?: 0L
                                )
                                "isanchor" -> postcard.withBoolean(
                                    key, it.toBoolean()
                                )
                                "extra_face_value_live_card_living" -> postcard.withInt(
                                    key, it.toIntOrNull() ?: 0
                                )
                                "extra_tab_id" -> postcard.withInt(
                                    key, it.toIntOrNull() ?: 0
                                )
                                "extra_face_value_live_card_ssid" -> postcard.withLong(
                                    key, it.toLongOrNull() ?: 0L
                                )
                                else -> postcard.withString(key, it)
                            }
                        }
                    }
                }
            }
            MLog.info(TAG, "jump by uri, current bundle: ${postcard.extras}")
        }

        // Forwards the collected extras together with the original transition animations and
        // flags.
        ARouter.getInstance().build("/User/PersonPage").with(postcard.extras, true)
            .withTransition(postcard.enterAnim, postcard.exitAnim)
            .withFlags(postcard.flags)
            .navigation(context)
    }

    private fun gotoH5Union(activity: Activity, yyId: Long) {
        val url = String.format(LinkUriProvider.FORMAT_PAGE_H5_GUILD, yyId)
        MLog.info(TAG, "gotoH5Union -> $url")
        NavigationUtils.toJSSupportedWebView(activity, url)
    }

    /**
     * Only positive, non-null values count as a uid.
     */
    private fun isValid(value: Long?): Boolean {
        return value != null && value > 0
    }

    /**
     * Zip emits only when both requests succeed; either error, or no result within 1200 ms,
     * reaches the error callback in run.
     */
    private fun queryInfo(uid: Long): Maybe<Pair<UserInfo, RoleInfoEntity>>? {
        return CoreManager.getUserCore()?.let { core ->
            Maybe.zip(
                core.requestDetailUserInfo(uid)
                    .doOnError { MLog.error(TAG, "requestDetailUserInfo is error,$it") },
                core.queryRoleInfo(uid).toMaybe()
                    .doOnError { MLog.error(TAG, "queryRoleInfo is error,$it") },
                BiFunction { userInfo, roleInfo ->
                    Pair(userInfo, roleInfo)
                }
            ).timeout(TIME_OUT_REQUEST, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * True while less than 1200 ms has passed since the last error-path navigation; with the
     * initial value 0, it is false.
     */
    private fun isInterruptByTime(): Boolean {
        return System.currentTimeMillis() - mPreContinueTime < TIME_OUT_REQUEST
    }

    private fun printInterruptByTimeInfo() {
        MLog.error(TAG, "isInterruptByTime, " +
                "mPreContinueTime:$mPreContinueTime, " +
                "duration:${System.currentTimeMillis() - mPreContinueTime}")
    }
}
