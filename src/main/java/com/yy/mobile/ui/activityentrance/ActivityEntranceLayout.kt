/*
 * Builds a carousel of activity entrance buttons from one inflated layout: a RecyclerView driven
 * by ActivityEntranceLinearManager, an IndicatorLayout and a ShakableLayout wrapper.
 * setActivityEntranceData feeds the adapter, optionally dropping ids the user closed earlier, then
 * resets the indicator and restarts an Rx timer that advances one item per interval. A scroll
 * listener keeps the indicator on the snapped item, jumps back to position 0 from the last
 * position while infinite swipe is on, and reports show events. show() stores the click listener
 * and, for a lone entrance flagged to rock, starts a repeating shake. Both timers are disposed on
 * stop or destroy of a hosting FragmentActivity, and the carousel timer restarts on resume.
 */
package com.yy.mobile.ui.activityentrance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.duowan.mobile.main.kinds.Kinds
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.activity.ActivityEntraceType
import com.yy.mobile.ui.activity.ActivityEntranceInfo
import com.yy.mobile.ui.activity.IActivityEntranceLayout
import com.yy.mobile.ui.activity.IActivityEntranceLayout.OnActivityEntranceEventListener
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceCloseABTest
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest
import com.yy.mobile.ui.activityentrance.util.ActivityEntranceEventUtil
import com.yy.mobile.ui.home.reward.ui.ShakableLayout
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.activity.ActivityEntrance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * @Describe 活动入口轮播按钮视图,承载recycleview等
 **/
class ActivityEntranceLayout(
        private val mContext: Context,
        private val mFragmentManager: FragmentManager,
        private val mEntranceType: Int
) : IActivityEntranceLayout {

    /**
     * Includes the entrance type so logs from several instances on one screen can be told apart.
     */
    val TAG = "ActivityEntranceLayout-$mEntranceType"

    /**
     * Inflated without a parent, so init has to assign layout params itself.
     */
    private val mContentView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_entrance, null)
    private val mShakableLayout: ShakableLayout = mContentView.findViewById(R.id.sl_shake_layout)
    @JvmField
    internal var mIndicatorLayout: IndicatorLayout = mContentView.findViewById(R.id.indicator)
    @JvmField
    internal var mRecyclerView: RecyclerView = mContentView.findViewById(R.id.rly_activity_entrance)
    @JvmField
    internal var mLinearManager: ActivityEntranceLinearManager = ActivityEntranceLinearManager(mRecyclerView, mContext)

    private var mEntranceAdapter: ActivityEntranceAdapter? = null

    /**
     * Starts empty, so calling show() before any data arrives just hides the view.
     */
    private var mData: ActivityEntranceInfo = ActivityEntranceInfo()

    /**
     * Never reassigned in this class. It is handed to the adapter and gates the wrap-to-start
     * jumps in the scroll listener.
     */
    private var mCanInfiniteSwipe = true

    private var mRepeatShakeDis: Disposable? = null

    private var mListener: OnActivityEntranceEventListener? = null

    /**
     * Holds activity ids the user closed. While filterClose is true they are filtered out of later
     * data until clearClosedSet() runs.
     */
    private var mClosedSet = mutableSetOf<Int>()

    init {
        mContentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // ignore.
                    }
                    // When a drag begins on the last adapter position, the list jumps to 0 so
                    // swiping forward keeps going; e.g. with itemCount 4, a drag at curPos 3
                    // resets to 0.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        val layoutManager = recyclerView.layoutManager as ActivityEntranceLinearManager
                        val curPos = layoutManager.findSnapPosition()
                        if (mCanInfiniteSwipe) {
                            val adapter = recyclerView.adapter
                            if (adapter != null && (curPos + 1) == adapter.itemCount) {
                                MLog.info(TAG, "onScrollStateChanged SCROLL_STATE_DRAGGING, reset ")
                                recyclerView.scrollToPosition(0)
                                mIndicatorLayout.setCurrentIndicatorPos(0)
                            }
                        }
                    }
                    // Once scrolling settles, the indicator follows the snapped position and a
                    // show event is reported. A position of -1 or one past the data size only logs
                    // a warning.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager as ActivityEntranceLinearManager
                        val curPos = layoutManager.findSnapPosition()
                        mIndicatorLayout.setCurrentIndicatorPos(curPos)
                        mEntranceAdapter?.let {
                            val dataSize = it.mData.size
                            if (curPos >= 0 && dataSize > curPos) {
                                // Settling on the last adapter position with infinite swipe counts
                                // as the first entrance, so the list jumps to 0 and reports
                                // mData[0]'s id.
                                val activityId = if (mCanInfiniteSwipe && (curPos + 1) == it.itemCount) {
                                    recyclerView.scrollToPosition(0)
                                    mIndicatorLayout.setCurrentIndicatorPos(0)
                                    it.mData[0].activityId
                                } else {
                                    it.mData[curPos].activityId
                                }
                                ActivityEntranceHiidoReport.sendShowEventStatistic(mEntranceType, activityId)
                            } else {
                                MLog.warn(TAG, "onScrollStateChanged curPos: $curPos, dataSize: ${it.mData.size}")
                            }
                        }
                    }
                }
            }
        })
        // The listener above casts recyclerView.layoutManager to ActivityEntranceLinearManager, so
        // the manager must stay of that type.
        mRecyclerView.layoutManager = mLinearManager

        bindLifecycle(mContext)
    }


    fun clearClosedSet() {
        mClosedSet.clear()
    }

    fun getContentView(): View {
        return mContentView
    }

    override fun getIndicatorLayout(): IndicatorLayout {
        return mIndicatorLayout
    }

    fun getRecyclerView(): RecyclerView {
        return mRecyclerView
    }

    /**
     * Sets the indicator's flag as well as hiding it.
     */
    fun setIndicatorLayoutInVisible() {
        mIndicatorLayout.viewIsAlwaysInVisible = true
        mIndicatorLayout.visibility = View.INVISIBLE
    }

    /**
     * Handle of the auto-scroll timer started by reStartLooper.
     */
    var mTimerDispose: Disposable? = null

    fun setActivityEntranceData(actInfo: ActivityEntranceInfo) {
        setActivityEntranceData(actInfo, true)
    }

    fun setActivityEntranceData(actInfo: ActivityEntranceInfo, filterClose: Boolean) {
        mData = actInfo
        MLog.info(TAG, "setActivityEntranceList, mEntranceType: $mEntranceType, data: $actInfo")
        // Returns early only when there is nothing to show and no adapter yet. With an existing
        // adapter, an empty list still goes through and empties the carousel.
        if (mData.actList.isEmpty() && mEntranceAdapter == null) return
        // The A/B test picks the close behaviour. Close-all hides the layout and records every
        // current adapter item as closed, sending a close event for each. Single close records
        // only the tapped item and hides the view when it was the last one. The adapter keeps the
        // callback it received when it was first created.
        val onCloseClick: (data: ActivityEntrance) -> Unit = if (Kinds.of(ActivityEntranceCloseABTest::class.java).isEnable()) {
            closeAll@{ _ ->
                MLog.info(TAG, "onCloseAllClick no data left， hide() ")
                hide()
                mEntranceAdapter?.let {
                    it.mData?.forEach { data ->
                        mClosedSet.add(data.activityId)
                        ActivityEntranceHiidoReport.sendCloseEventStatistic(mEntranceType, data.activityId)
                    }
                }
                mIndicatorLayout.resetItemCount(0)
            }
        } else {
            closeSingle@{
                if (mRecyclerView.adapter?.itemCount == 1) {
                    MLog.info(TAG, "onCloseClick no data left， hide() ")
                    hide()
                }
                ActivityEntranceHiidoReport.sendCloseEventStatistic(mEntranceType, it.activityId)
                mClosedSet.add(it.activityId)
                // The indicator shrinks by one per close, e.g. from 3 dots to 2.
                mIndicatorLayout.resetItemCount(mIndicatorLayout.itemCount - 1)
            }
        }

        // The adapter is created once and reused for every later data update.
        if (mEntranceAdapter == null) {
            mEntranceAdapter = ActivityEntranceAdapter(mFragmentManager, mEntranceType, {
                clickActivityEntrance(it)
            }, onCloseClick, mCanInfiniteSwipe).apply {
                mRecyclerView.adapter = this
            }
        }
        mEntranceAdapter?.run {
            // E.g. ids [5, 7, 9] with 7 in mClosedSet give [5, 9] and 2 indicator dots. With
            // filterClose false, all three are kept.
            val data = if (filterClose) {
                actInfo.actList.filter {
                    !mClosedSet.contains(it.activityId)
                }
            } else {
                actInfo.actList
            }
            mIndicatorLayout.resetItemCount(data.size)
            setData(data)
            // Restarted after setData so the timer sees the new item count.
            reStartLooper()
        }

        mContentView.visibility = View.VISIBLE
    }

    /**
     * Any running timer is disposed first, so at most one is active. No timer starts for 0 or 1
     * item. Each tick, every interval seconds from the A/B test, scrolls to the snapped position
     * plus one if it is in range. Wrapping from the end is left to the scroll listener.
     */
    private fun reStartLooper() {
        RxUtils.dispose(mTimerDispose)
        val adapter = mEntranceAdapter ?: return
        if (adapter.itemCount <= 1) return

        val interval = Kinds.of(ActivityEntranceShowTimeABTest::class.java).getTime()
        MLog.info(TAG, "reStartLooper interval: $interval ")
        mTimerDispose = Observable.interval(interval, interval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    // 定时滚动到下一个入口
                    val nextPos = mLinearManager.findSnapPosition() + 1
                    if (nextPos < adapter.itemCount) {
                        mRecyclerView.smoothScrollToPosition(nextPos)
                    }
                })
    }

    /**
     * With no data it hides and returns. Otherwise it reports a show for the first entrance and
     * may start the repeat shake.
     */
    fun show(listener: OnActivityEntranceEventListener?) {
        mListener = listener
        if (mData.actList.isNullOrEmpty()) {
            MLog.info(TAG, "data is empty, do not show, mEntranceType: $mEntranceType")
            hide()
            return
        }

        mContentView.visibility = View.VISIBLE
        ActivityEntranceHiidoReport.sendShowEventStatistic(mEntranceType, mData.actList[0].activityId)
        repeatShakeIfNeed()
    }


    /**
     * The repeating shake applies only to a single entrance that passes the stricter first-time
     * check.
     */
    private fun repeatShakeIfNeed() {
        val singleEntrance = getSingleActivityEntrance()
        if (shouldShake(true) && singleEntrance != null) {
            enqueueEntranceRepeatShake(singleEntrance)
        }
    }


    fun release() {
        RxUtils.dispose(mTimerDispose)
        RxUtils.dispose(mRepeatShakeDis)
    }

    /**
     * Only a FragmentActivity context gets the observer. For other contexts the timers stop only
     * through release(). ON_STOP disposes just the carousel timer, and the shake timer keeps
     * running.
     */
    private fun bindLifecycle(context: Context?) {
        context ?: return
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                private fun onDestroy() {
                    MLog.info(TAG, "onDestroy,release")
                    release()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                private fun onStop() {
                    RxUtils.dispose(mTimerDispose)
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                private fun onStart() {
                    reStartLooper()
                }
            })
        }
    }


    /**
     * Emits every rockRate seconds. Once isTodayFirstClick returns false for this entrance, the
     * filter disposes the subscription and blocks that tick, so no further shakes happen.
     */
    private fun enqueueEntranceRepeatShake(entrance: ActivityEntrance) {
        mRepeatShakeDis?.dispose()
        MLog.info(TAG, "-- enqueueEntranceBtnRepeatShake rate = ${entrance.rockRate}")
        mRepeatShakeDis = Observable.interval(entrance.rockRate.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    if (!ActivityEntranceEventUtil.isTodayFirstClick(entrance.activityId)) {
                        mRepeatShakeDis?.dispose()
                    }
                    return@filter ActivityEntranceEventUtil.isTodayFirstClick(entrance.activityId)
                }
                .subscribe(Consumer {
                    shake()
                    MLog.info(TAG, "-- shakeActivityEntrance")
                }, Consumer { t -> MLog.error(TAG, t) })
    }

    /**
     * Every call needs a single entrance with isRock() == 1. With isFirst set, it also needs
     * rockRate above 2 and isTodayFirstClick; e.g. rockRate 2 returns false for the first check
     * but true for later ticks.
     */
    private fun shouldShake(isFirst: Boolean = false): Boolean {
        val singleEntrance = getSingleActivityEntrance() ?: return false
        val result = singleEntrance.isRock() == 1 && (!isFirst ||
                singleEntrance.rockRate > 2 && ActivityEntranceEventUtil.isTodayFirstClick(singleEntrance.getActivityId()))
        MLog.info(TAG, "shouldShake -> isFirst: $isFirst, result: $result")
        return result
    }

    /**
     * Returns an entry only when the list holds exactly one; an empty list or two or more give
     * null.
     */
    private fun getSingleActivityEntrance(): ActivityEntrance? {
        val actList = mData?.actList
        return if (actList.isNullOrEmpty() || actList.size > 1) null else mData?.actList?.get(0)
    }

    /**
     * Reports the click with id 0 when data is null, navigates, and records today's click, which
     * stops the repeat shake on its next tick. The listener is notified only for non-null data.
     */
    private fun clickActivityEntrance(data: ActivityEntrance?) {
        ActivityEntranceHiidoReport.sendClickEventStatistic(mEntranceType, data?.activityId
                ?: 0)

        toActivityPage(data?.yyMobile)

        ActivityEntranceEventUtil.saveTodayFirstClick(data?.activityId ?: 0)
        if (mListener != null && data != null) {
            mListener?.onClick(data)
        }
    }

    /**
     * Only the two matched routes get a "source" extra, mapped from entrance types 1 to 3, with
     * any other type giving an empty value. A null route navigates nowhere and only logs.
     */
    private fun toActivityPage(routerStr: String?) {
        var source = ""
        if (null != routerStr) {
            when {
                routerStr.contains("/FaceScoreMatch/Main") || routerStr.contains("/NewUserLink/Dialog") -> {
                    source = when (mEntranceType) {
                        1 -> ActivityEntraceType.IM.type
                        2 -> ActivityEntraceType.HOME_PAGE.type
                        3 -> ActivityEntraceType.CHANNEL.type
                        else -> ""
                    }
                    ARouter.getInstance().build(routerStr).withString("source", source).navigation(mContext)
                }
                else -> {
                    ARouter.getInstance().build(routerStr).navigation(mContext)
                }
            }
        }
        MLog.info(TAG, "source:$source")
    }

    /**
     * Acts only from VISIBLE, so an INVISIBLE view keeps its state.
     */
    fun hide() {
        if (mContentView.visibility == View.VISIBLE) {
            mContentView.visibility = View.GONE
        }
    }

    /**
     * Each tick shakes only while the view is visible and the entrance still qualifies.
     */
    private fun shake() {
        if (mContentView.visibility == View.VISIBLE && shouldShake()) {
            mShakableLayout.shake(ShakableLayout.ShakeConfig.Builder().time(10).frequency(0.2f).build())
        }
    }

}
