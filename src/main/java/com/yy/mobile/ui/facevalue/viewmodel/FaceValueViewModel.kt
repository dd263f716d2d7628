/*
 * Backs the face-value card page: it loads paged anchor lists for the user's location, sends
 * likes, cancelled likes and statistic events, and fetches push material and the message red-dot
 * state, publishing results through LiveData. A list load goes from queryAnchorListInfo through
 * getLocationInfoWithTimeout, which either yields a cached location at once or waits up to two
 * seconds for a location event, and then on to the onPlayAssembleReq overloads. Those share mPage,
 * flingCount and the push fields, so the page number and push parameters in effect at request time
 * decide what the server returns. Every request is observed on the main thread before LiveData is
 * set, and every subscription is added to one CompositeDisposable that onCleared clears.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.facevalue.bean.FaceValueInfo
import com.yy.mobile.ui.facevalue.bean.MaterialInfo
import com.yy.mobile.ui.facevalue.bean.PushMaterialListInfo
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.beauty.IbeautyCore
import com.yymobile.core.ent.EntTimeoutError
import com.yymobile.core.ent.MaxRetryReachError
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs
import com.yymobile.core.foundation.ILocationCore
import com.yymobile.core.foundation.LocationCache
import com.yymobile.core.im.TaskIDUtil
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import tv.athena.util.FP

/**
 * Holds no view reference; callers observe the LiveData fields and call the request methods, each
 * of which adds its subscription to mDisposable.
 */
class FaceValueViewModel : ViewModel() {

    /** 当前请求页码 */
    private var mPage = 1
    /** disposable */
    private val mDisposable = CompositeDisposable()
    /** 主播信息数据 */
    private val anchorModel = MutableLiveData<FaceValueInfo>()

    /** 异常标记 */
    val exception = MutableLiveData<String>()

    /** 点赞主播个数 */
    val likeAnchorCount = MutableLiveData<Int>()

    /** 推送素材数据 */
    val pushMaterialInfo = MutableLiveData<PushMaterialListInfo>()

    /** 消息是否有读红点 */
    private val msgRedStatus = MutableLiveData<Int>()

    /** 甩走操作 计数，用作当前主播列表下标 */
    var flingCount = 0
        private set

    /** 流量播放提醒标规 */
    @get:JvmName("isMobileNetWorkPlayed")
    var mobileNetWorkPlayed = false

    /** hisvga prepare */
    private val mHiSVGAPrepare = MutableLiveData<SVGAVideoEntity>()
    /** hi svga prepare 数据 */
    val hiSVGAPrepare: LiveData<SVGAVideoEntity> = mHiSVGAPrepare
    /** 是否有推送素材数据展示 */
    var isShowMaterial = false
    /** 弹框推荐主播信息 或 弹框素材信息 */
    var materiaInfo: MaterialInfo? = null

    /** 服务端推送主播id */
    var pushAids = ""

    /** 服务端推送类型 */
    var pushType = -1

    /** 服务端推送素材id */
    var pushId = -1L

    fun setFlingcount(count: Int) {
        flingCount = count
    }

    fun getCardData(): MutableLiveData<FaceValueInfo> = anchorModel

    fun getPushMsgStatus(): MutableLiveData<Int> = msgRedStatus

    /**
     * Runs the block only when the receiver is true, then returns the receiver unchanged so the
     * flag can be chained into further calls.
     */
    internal fun Boolean.takeIfTure(predicate: () -> Unit): Boolean {
        if (this) predicate()
        return this
    }

    internal fun resetPage() {
        mPage = 1
        MLog.info(TAG, "resetPage page done")
    }

    /**
     * 获取当前主播数据类
     * @return AnchorInfo
     */
    private fun getCurrentCardInfo(): Beauty.AnchorInfo? {
        // Yields null when there is no response yet, no anchor list, or flingCount is past the
        // end; for example, with a list of 10 anchors, index 9 returns the last anchor and 10
        // returns null.
        return anchorModel.value?.run {
            anchorInfo?.let { anchors ->
                val size = anchors.size
                MLog.info(TAG, "flingCount:$flingCount size:$size")
                if (size > flingCount) {
                    anchors[flingCount]
                } else {
                    null
                }
            }
        }
    }

    /**
     * @param needResetPage Boolean 是否需要重置页码
     * @param type Int 页面标志，由哪里跳来
     * @param isShow 是否展示素材
     */
    fun queryAnchorListInfo(needResetPage: Boolean = false,
                            type: Int = -1, isShow: Boolean = false) {
        // Stored before the request starts, so it already holds the new value when the response
        // consumers run.
        isShowMaterial = isShow
        MLog.info(TAG, "queryAnchorListInfo needResetPage:$needResetPage pushAids:$pushAids")
        mDisposable.add(
            getLocationInfoWithTimeout(type, needResetPage)
            .subscribe(QueryAnchorListInfoConsumer(this, needResetPage, type), QueryAnchorListInfoErrorConsumer)
        )

    }

    /**
     * 点赞请求
     * @param anchorInfo AnchorInfo
     * @param materialId MaterialId
     */
    fun likeReq(anchorInfo: Beauty.AnchorInfo, materialId: String = "") {
        // The user's uid is sent whether or not the user is logged in, unlike the list and count
        // requests, which fall back to 0.
        val uid = LoginUtil.getUid()
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
        val likedUid = anchorInfo.uid
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.likeReq(uid, likedUid, hdid, materialId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "likeReq:" + it.result)
                    // Only a SUCCESS result refreshes the like count; any other result, or an
                    // error, sets the like-failed message.
                    if (it.result == SUCCESS) {
                        likeCountReq()
                    } else {
                        exception.value = LIKEREQ_FAILED
                    }
                }, {
                    exception.value = LIKEREQ_FAILED
                    MLog.info(TAG, "likeReq failed:$it")
                })
        )
    }

    /**
     * 弹框点赞请求
     * @param msg MaterialInfo
     */
    fun dialogLikeReq(msg: MaterialInfo?, successAction: () -> Unit = DialogLikeReqAction) {
        MLog.info(TAG, "dialogLikeReq msg:$msg")
        // A null msg sends nothing and sets no error.
        msg?.let {
            val uid = LoginUtil.getUid()
            val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
            val likedUid = msg.aid
            mDisposable.add(
                ICoreManagerBase.getCore(IbeautyCore::class.java)!!.likeReq(uid, likedUid, hdid, msg.materialId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        MLog.info(TAG, "likeReq:" + it.result)
                        if (it.result == SUCCESS) {
                            likeCountReq()
                            // Runs right after the count request is started, without waiting for
                            // the count to arrive.
                            successAction()
                        } else {
                            exception.value = LIKEREQ_FAILED
                        }
                    }, {
                        exception.value = LIKEREQ_FAILED
                        MLog.info(TAG, "likeReq failed:$it")
                    })
            )
        }
    }

    /**
     * 推送素材请求
     */
    fun pushMaterialInfoReq() {
        MLog.info(TAG, "pushMaterialInfoReq")
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.pushMaterialListReq()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "pushMaterialInfoReq:" + it.result + " msg:" + it.msg)
                    if (it.result == SUCCESS) {
                        // Only a SUCCESS result replaces pushMaterialInfo; other results are just
                        // logged.
                        pushMaterialInfo.value = PushMaterialListInfo(it)
                    }
                }, PushMaterialInfoReqErrorConsumer)
        )
    }

    /**
     * 领boom用户消息读取状态
     */
    fun pushMsgRedStatusReq() {
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.pushRedStatusReq()
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        MLog.info(TAG, "pushMsgRedStatusReq:" + it.result + " red:" + it.red)
                        // The red value is published whatever the result code is.
                        msgRedStatus.value = it.red
                    }, PushMsgRedStatusReqErrorConsumer)
        )
    }

    /**
     * 底部离开曝光统计
     * @param aid Long
     * @param eventId String
     */
    fun sendLeaveEvent(aid: Long, eventId: String) {
        // The leave event is sent only if the stored play time is not today, the had-leave flag is
        // false, and the like-operation pref is true; that pref defaults to true.
        val leaveTime = CommonPref.instance().getLong(FACE_VALUE_PAGE_PLAY_TIME, 0L)
        val hadLeave = CommonPref.instance().getBoolean(FACE_VALUE_HAD_LEAVE, false)
        val isLikeOperate = CommonPref.instance().getBoolean("face_value_page_no_like_operate", true)
        val isNoShowToday = !MiscUtils.isToday(leaveTime)
        MLog.info(TAG, "hadLeave:$hadLeave isToday:$isNoShowToday " +
                "isLikeOperate:$isLikeOperate")
        // Trace: the first call of a day sends the event and sets the flag true. A later call that
        // day finds the time is today and clears the flag. If only one call happens, the next
        // day's call sees the flag still true, sends nothing and clears it.
        if (isNoShowToday && (hadLeave.not()) && isLikeOperate) {
            CommonPref.instance().putBoolean(FACE_VALUE_HAD_LEAVE, true)
            //未展示在其他页面 没有读写操作
            mDisposable.add(
                ICoreManagerBase.getCore(IbeautyCore::class.java)!!.sendEventReq(aid, eventId)
                    .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SendLeaveEventSuccessConsumer, SendLeaveEventErrorConsumer)
            )
        } else {
            CommonPref.instance().putBoolean(FACE_VALUE_HAD_LEAVE, false)
        }
        // Written last, so the check above always compares against the previous call's time, and a
        // first call with the default 0 counts as not today.
        CommonPref.instance().putLong(FACE_VALUE_PAGE_PLAY_TIME, System.currentTimeMillis())
    }

    /**
     * 显示主动统计
     * @param aid Long
     * @param eventId String
     */
    fun sendShowEvent(aid: Long, eventId: String) {
        // Unlike sendLeaveEvent, this sends on every call, with no pref gating.
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.sendEventReq(aid, eventId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SendShowEventSuccessConsumer, SendShowEventErrorConsumer)
        )
    }

    /**
     * 取消点赞
     * @param uid Long 去除当前uid
     * @param cancelLikedUid Long 取消点赞uid
     */
    fun cancelLikeReq(uid: Long, cancelLikedUid: Long) {
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.cancelLikeReq(uid, cancelLikedUid, hdid)
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CancelLikeReqSuccessConsumer, CancelLikeReqErrorConsumer)
        )
    }

    /**
     * 播放组合数据接口请求
     * @param longitudeLatitude Pair<String, String>
     */
    private fun onPlayAssembleReq(longitudeLatitude: Pair<String, String>,
                          needResetPage: Boolean, type: Int = -1) {
        MLog.info(TAG, "onPlayAssembleReq needResetPage:$needResetPage, currPage:$mPage")
        // A logged-out user is sent as uid 0.
        val uid = if (LoginUtil.isLogined())
            LoginUtil.getUid()
        else
            0L
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
        val longitude = longitudeLatitude.first
        val latitude = longitudeLatitude.second
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.playAssembleReq(uid, longitude, latitude, mPage, PAGESIZE, hdid, type, pushAids, pushType)
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "onPlayAssembleReq page: $mPage, resp: $it")
                    when (it.result) {
                        SUCCESS -> {
                            // The response is tagged with the page it was requested for, and the
                            // page is advanced afterwards; for example, a page 1 response is
                            // wrapped with 1 and mPage becomes 2.
                            anchorModel.value = FaceValueInfo(it, needResetPage, mPage)
                            mPage++
                        }
                        else -> {
                            // On a non-success result mPage is not advanced, so the next call asks
                            // for the same page again.
                            exception.value = PLAYASSEMBLEREQ_NODATA
                            FaceValueStatistic.onFaceValueListEmptyStatis(flingCount)
                        }
                    }
                }, {
                    // The empty-list statistic is recorded for every error, but only timeout and
                    // max-retry errors set a user message; other errors are only logged.
                    FaceValueStatistic.onFaceValueListEmptyStatis(flingCount)
                    MLog.info(TAG, "onPlayAssembleReq page: $mPage, failed: $it")
                    when(it) {
                        is EntTimeoutError,
                        is MaxRetryReachError -> {
                            (YYP_TIMEOUT_ERROR)
                                .apply { exception.value = this }
                        }
                    }

                })
        )
    }

    /**
     * 播放组合数据接口请求
     * @param locationCache LocationCache
     * @param type Int 哪个页面进入
     */
    internal fun onPlayAssembleReq(locationCache: LocationCache, needResetPage: Boolean,
                                  type: Int = -1) {
        MLog.info(TAG, "onPlayAssembleReq locationCache needResetPage:$needResetPage, currPage:$mPage" +
                " type：$type, pushAids: $pushAids")
        // Uses the cached coordinates and city only when the cache passes isLocationCacheNotNull;
        // otherwise it falls through to the coordinate-only overload.
        if (isLocationCacheNotNull(locationCache)) {
            val uid = if (LoginUtil.isLogined())
                LoginUtil.getUid()
            else
                0L
            val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
            val longitude = locationCache.longitude.toString()
            val latitude = locationCache.latitude.toString()
            val city = locationCache.city
            mDisposable.add(
                ICoreManagerBase.getCore(IbeautyCore::class.java)!!.playAssembleReq(uid, longitude, latitude, city, mPage, PAGESIZE, hdid, type, pushAids, pushType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            MLog.info(TAG, "onPlayAssembleReq page: $mPage, msg:${it.msg}" +
                                    " resp: $it")
                            when (it.result) {
                                SUCCESS -> {
                                    // Same page tagging and increment as the coordinate-only
                                    // overload.
                                    anchorModel.value = FaceValueInfo(it, needResetPage, mPage)
                                    mPage++
                                }
                                else -> {
                                    exception.value = PLAYASSEMBLEREQ_NODATA
                                    FaceValueStatistic.onFaceValueListEmptyStatis(flingCount)
                                }
                            }
                        }, {
                            FaceValueStatistic.onFaceValueListEmptyStatis(flingCount)
                            MLog.info(TAG, "onPlayAssembleReq page: $mPage, failed: $it")
                            when(it) {
                                is EntTimeoutError,
                                is MaxRetryReachError -> {
                                    (YYP_TIMEOUT_ERROR)
                                            .apply { exception.value = this }
                                }
                            }
                        })
            )
        } else {
            // When needResetPage is true, mPage goes back to 1 before the fallback request, and
            // the same flag is passed on to it with coordinates "0" and "0".
            needResetPage.takeIfTure { resetPage() }.let {
                onPlayAssembleReq(Pair("0", "0"), it, type)
            }
        }
    }

    /**
     * 下一个美女按钮请求
     * @param nextMeiNvAid Long
     */
    fun nextBeautyReq(nextMeiNvAid: Long) {
        // A logged-out user is sent as uid 0.
        val uid = if (LoginUtil.isLogined())
            LoginUtil.getUid()
        else
            0L
        val aid = nextMeiNvAid
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.nextBeautyReq(uid, aid, hdid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NextBeautyReqSuccessConsumer, NextBeautyReqErrorConsumer)
        )
    }

    /**
     * 点赞个数请求
     */
    fun likeCountReq() {
        val uid = if (LoginUtil.isLogined())
            LoginUtil.getUid()
        else
            0L
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)!!.hdid
        mDisposable.add(
            ICoreManagerBase.getCore(IbeautyCore::class.java)!!.likeCountReq(uid, hdid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "likeCountReq:$it")
                    if (it.result == SUCCESS) {
                        // Only a SUCCESS result updates the count; other results leave the
                        // previous value.
                        likeAnchorCount.value = it.count
                    }
                }, LikeCountReqErrorConsumer)
        )
    }

    /**
     * 获取定位信息 不超时
     * @return Single<LocationCache>
     */
    private fun getLocationInfo(): Single<LocationCache> {
        // Never waits and never fails: it returns an empty LocationCache when the cache fails the
        // check. Nothing in this class calls it.
        val taskID = TaskIDUtil.getInstance().taskID
        val locationCache = ICoreManagerBase.getCore(ILocationCore::class.java)!!.cacheRecentLocationInfo
        MLog.info(TAG, " locationCache info:$locationCache taskID:$taskID")
        return if (isLocationCacheNotNull(locationCache))
            Single.just(locationCache)
        else
            Single.just(LocationCache())
    }

    /**
     * 获取定位信息 有超时
     * @return Single<LocationCache>
     */
    private fun getLocationInfoWithTimeout(type: Int, needResetPage: Boolean): Single<LocationCache> {
        val taskID = TaskIDUtil.getInstance().taskID
        val locationCache = ICoreManagerBase.getCore(ILocationCore::class.java)!!.cacheRecentLocationInfo
        MLog.info(TAG, " locationCache info:$locationCache taskID:$taskID")
        // A valid cache is emitted at once. Otherwise the first location event from RxBus is
        // awaited for at most 2 seconds.
        return if (isLocationCacheNotNull(locationCache))
            Single.just(locationCache)
        else
            RxBus.getDefault().register(ILocationClient_onReceiveLocation_EventArgs::class.java)
                .firstOrError()
                .timeout(2L, TimeUnit.SECONDS,
                    SingleSource {
                        MLog.info(TAG, "timeout and req list data")
                        if (type == 1)
                            onPlayAssembleReq(LocationCache(), true, type)
                        else
                            onPlayAssembleReq(LocationCache(), needResetPage)
                    })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(GetLocationInfoTriggerConsumer(taskID))
                .map(GetLocationInfoMapper(taskID))
    }

    /**
     * 分解判断locationCache
     * @param locationCache LocationCache
     * @return Boolean
     */
    private fun isLocationCacheNotNull(locationCache: LocationCache?) =
        when(locationCache) {
            // A cache is usable only when it is non-null and its city is neither empty nor the
            // literal text "null".
            null -> false
            else ->
                !FP.empty(locationCache.city) &&
                    "null" != locationCache.city
        }

    /**
     * 左滑条件返回
     * @return Boolean
     */
    fun checkLeftFlingConditional(): Boolean {
        // Compares only the day of the month stored by the previous call, and always writes
        // today's day back before deciding.
        val timestamp = CommonPref.instance().getInt(FACE_VALUE_FIRST_LAUNCH, 0)
        val showTime = CommonPref.instance().getInt(FACE_VALUE_LOGIN_LIMIT_COUNT, 0)
        val day = Calendar.getInstance().run {
            get(Calendar.DAY_OF_MONTH)
        }
        CommonPref.instance().putInt(FACE_VALUE_FIRST_LAUNCH, day)

        // The first call on a new day restarts the count at 1 and allows the fling.
        if (day != timestamp) {
            CommonPref.instance().putInt(FACE_VALUE_LOGIN_LIMIT_COUNT, 1)
            return true
        }
        CommonPref.instance().putInt(FACE_VALUE_LOGIN_LIMIT_COUNT, showTime + 1)
        // On the same day, the stored count goes 1→2 on the second call (allowed), then 2→3 on the
        // third call, which is allowed only when logged in. From the fourth call on, it is allowed
        // again.
        if (showTime == 2) {
            return LoginUtil.isLogined()
        }

        return true
    }

    /**
     * 第一次安装启动
     * @return Boolean
     */
    fun isFirstInstallLaunch(): Boolean {
        MLog.info(TAG, "isFirstInstallLaunch")
        // The pref defaults to true, so the first call ever returns true and stores false; every
        // later call returns false.
        val notfirstLaunch =  CommonPref.instance().getBoolean(FACE_VALUE_FIRST_INSTALL_LAUNCH, true)
        if (notfirstLaunch) {
            CommonPref.instance().putBoolean(FACE_VALUE_FIRST_INSTALL_LAUNCH, false)
        }
        return notfirstLaunch
    }

    /**
     * 解析Svga资源
     */
    fun parseSVGA() {
        val app = BasicConfig.getInstance().appContext
        // Parsing runs on the io scheduler, so the result is published with postValue rather than
        // by setting value directly.
        MiscUtils.parseSvga(app, "fv_unread_msg_hi.svga")!!
            .subscribeOn(Schedulers.io())
                .subscribe({
                    MLog.info(TAG, "load svga finished")
                    mHiSVGAPrepare.postValue(it)
                }, RxUtils.errorConsumer(TAG)).run {
                mDisposable.add(this)
            }
    }

    /**
     * 设置数据，弹框使用
     * @param info MaterialInfo
     */
    fun setPushMaterialInfo(info: MaterialInfo?) {
        // Stores the dialog's material or recommended-anchor data for later use; nothing here
        // reads it back.
        this.materiaInfo = info
    }

    /**
     * 更新主推送信息
     * @param type Int
     * @param aids String
     * @param pid Long
     */
    fun updatePushInfo(type: Int, aids: String, pid: Long) {
        // All three fields are replaced together; later list requests send the new pushAids and
        // pushType.
        pushType = type
        pushAids = aids
        pushId = pid
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending request added through mDisposable, including an unfinished
        // location wait.
        mDisposable.clear()
    }

    companion object {
        const val TAG = "FaceValueViewModel"
        /**
         * The result code that every response handler here treats as success.
         */
        private const val SUCCESS = 1
        private const val LIKED = 2
        /**
         * Sent as the page size with every list request.
         */
        private const val PAGESIZE = 10

        /** 进入app首次标记 */
        const val FACE_VALUE_FIRST_LAUNCH = "face_value_first_launch"
        /**
         * Pref key for the per-day call count used by checkLeftFlingConditional.
         */
        const val FACE_VALUE_LOGIN_LIMIT_COUNT = "face_value_login_limit_count"
        /**
         * Pref key for the flag that sendLeaveEvent sets after sending and clears otherwise.
         */
        const val FACE_VALUE_HAD_LEAVE = "face_value_had_leave"
        /**
         * Pref key for the time of the last sendLeaveEvent call, which is checked against today.
         */
        const val FACE_VALUE_PAGE_PLAY_TIME = "face_value_page_play_time"
        /**
         * Pref key whose default of true marks the first call of isFirstInstallLaunch.
         */
        const val FACE_VALUE_FIRST_INSTALL_LAUNCH = "face_value_first_install_launch"

        private const val PLAYASSEMBLEREQ_NODATA = "当前卡片无数据，请稍后重试"
        private const val LIKEREQ_FAILED = "点心失败，网络异常请重试"

        /** 超时异常提示 */
        const val YYP_TIMEOUT_ERROR = "服务器请求超时，请稍后重试"
    }
}
