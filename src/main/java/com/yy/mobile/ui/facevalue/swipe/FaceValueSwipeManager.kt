/*
 * Drives a swipeable card stack of anchors: the user likes a card (right swipe or like button) or
 * skips it (left swipe or dislike button), and the code turns each outcome into view-model
 * requests, statistics and navigation. The constructor wires the adapter, touch helper and layout
 * manager to the RecyclerView, then registers click streams and RxBus listeners. Swipe outcomes
 * come back through the IFaceValueFlingView callbacks, which update the shared fling count and
 * prefetch more cards. The flags manualSliding and fromCardLike tell the right-exit callback
 * whether a like was already handled before a programmatic swipe. CommonPref keys track the first
 * entry of the day and whether the user has acted on the page.
 */
package com.yy.mobile.ui.facevalue.swipe

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.event.FaceValueFlingNextAction
import com.yy.mobile.kotlinex.does
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IActiveRequestLeaveChannel_EventArgs
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.ui.facevalue.CustomRecyclerView
import com.yy.mobile.ui.facevalue.adapter.FaceValueCardAdapter
import com.yy.mobile.ui.facevalue.bean.FaceValueInfo
import com.yy.mobile.ui.facevalue.dialog.CountdownOkCancelDialog
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yy.mobile.ui.facevalue.utils.ViewUtil
import com.yy.mobile.ui.facevalue.viewmodel.FaceValueViewModel
import com.yy.mobile.ui.facevalue.viewmodel.IFaceValueFlingView
import com.yy.mobile.ui.facevalue.viewmodel.IFaceValueView
import com.yy.mobile.ui.facevalue.widget.CardItemTouchHelper
import com.yy.mobile.ui.facevalue.widget.CardLayoutManager
import com.yy.mobile.ui.profile.anchor.FaceValueAnimationUtil
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.corner.RoundedImageView
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.utils.IConnectivityCore

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Fling判断类
 */
@SuppressLint("CheckResult")
class FaceValueSwipeManager(internal val faceValueView: IFaceValueView) : IFaceValueFlingView {
    /**
     * Activity-scoped view model, so it is shared with other fragments of the same activity; it
     * holds the fling count used by every statistic here.
     */
    internal lateinit var mViewModel: FaceValueViewModel
    private val ivLike: ImageView
    private val ivDisLike: ImageView
    private val flingRefresh: ImageView
    private val flingNoData: RoundedImageView
    private val mRecyclerView: CustomRecyclerView
    private val mCardItemTouchHelper: CardItemTouchHelper<Beauty.AnchorInfo>
    internal val mCardAdapter: FaceValueCardAdapter
    private var guideAnimator: AnimatorSet? = null
    /**
     * When true, a right exit is treated as a user swipe that still needs its like handled. Code
     * that swipes right after handling the like sets it to false first.
     */
    private var manualSliding: Boolean = false
    /**
     * Passed to like statistics to tell a like from the card or buttons apart from a like
     * triggered by FaceValueFlingNextAction; onRightCardExit restores it to true after each right
     * exit.
     */
    private var fromCardLike: Boolean = false
    /**
     * Created lazily by getLinkDialogManager and reused by both dialogs.
     */
    private var mDialogManager: DialogLinkManager? = null
    private var source: String

    companion object {
        const val TAG = "FaceValueSwipeManager"
        /**
         * Event id passed to sendLeaveEvent when the page closes.
         */
        const val LEAVE_EVENT_ID = "1"
        /**
         * Event id passed to sendShowEvent each time a card enters.
         */
        const val SHOW_EVENT_ID = "2"
        const val REC_UPDATE_NEAR_ANCHOR_LIST = 1
        /**
         * Pref flag checked with the daily timestamp below; resetLeaveCache writes it as true.
         */
        const val FACE_VALUE_FIRST_PLAY = "face_value_first_play"
        /**
         * Pref timestamp that isTodayFristEnter rewrites on every call.
         */
        const val FACE_VALUE_FIRST_PLAY_TIME = "face_value_first_play_time"
        /**
         * Pref flag that is true until the user acts on the page (swipe or profile visit); it
         * defaults to true when unset.
         */
        const val FACE_VALUE_PAGE_NO_OPERATE = "face_value_page_no_operate"
        /**
         * Pref flag cleared by doLikeOperate whenever the like button fires.
         */
        const val FACE_VALUE_PAGE_NO_LIKE_OPERATE = "face_value_page_no_like_operate"
    }

    init {
        mViewModel = ViewModelProviders.of(faceValueView.getFragmentActivity()).get(FaceValueViewModel::class.java)
        // Default state: any swipe counts as a manual one whose like must be handled in
        // onRightCardExit.
        manualSliding = true
        fromCardLike = true
        ivLike = faceValueView.getView().findViewById(R.id.iv_like)
        ivDisLike = faceValueView.getView().findViewById(R.id.iv_dislike)
        flingRefresh = faceValueView.getView().findViewById(R.id.flingRefresh)
        flingNoData = faceValueView.getView().findViewById(R.id.flingNoData)
        mRecyclerView = faceValueView.getView().findViewById(R.id.recycler_view)
        // A card tap only acts while the view reports a network connection.
        mCardAdapter = FaceValueCardAdapter(mRecyclerView, faceValueView.context()){
            if (faceValueView.checkNetwork()) {
                dealRecycleClick(it)
            }
        }
        source = ""
        mRecyclerView.adapter = mCardAdapter
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter must exist before the touch helper, which works on its data; this manager is
        // the swipe listener, so swipe outcomes come back to the callbacks below.
        mCardItemTouchHelper = CardItemTouchHelper(mCardAdapter)
        mCardItemTouchHelper.setOnSwipedListener(FaceValueSwipeListener(this))
        val touchHelper = ItemTouchHelper(mCardItemTouchHelper)
        // The layout manager gets the ItemTouchHelper before it is attached, so both refer to the
        // same helper.
        val cardLayoutManager = CardLayoutManager(mRecyclerView, touchHelper)
        mRecyclerView.layoutManager = cardLayoutManager
        touchHelper.attachToRecyclerView(mRecyclerView)
        // Runs last because it uses the views and helper set up above.
        initSwipeView()
    }

    private fun dealRecycleClick(it: Beauty.AnchorInfo) {
        MLog.info(TAG, "dealRecycleClick anchorInfo:${it}")
        val data = getCardAdapter().getData()
        // Guards against taps that arrive after the list was emptied.
        if(!data.isEmpty()){
            navToPersonalPage(it)
            val currentCount = mViewModel.flingCount
            FaceValueStatistic.onFaceValueAnchorCardClickStatis(currentCount, it)
        }
    }

    @SuppressLint("CheckResult")
    private fun initSwipeView() {
        MLog.info(TAG, "initSwipeView")
        // Taps within 500 ms of an accepted one are dropped. The no-like pref flag is cleared
        // before onLikeClick, so it is cleared even when onLikeClick bails out.
        RxView.clicks(ivLike).throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleAndroid.bindView(ivLike))
            .subscribe({
                MLog.info(TAG, "onLikeClick!")
                doLikeOperate()
                onLikeClick(ivLike)
            }, { MLog.error(TAG, "onLikeClick error: $it") })

        // Uses a shorter 400 ms throttle than the like button.
        RxView.clicks(ivDisLike).throttleFirst(400, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleAndroid.bindView(ivLike))
            .subscribe({
                MLog.info(TAG, "onDisLikeClick!")
                onUnLikeClick(ivDisLike)
            }, { MLog.error(TAG, "onDisLikeClick error: $it") })

        // 左右按钮入场动画
        FaceValueAnimationUtil.createBtnInAnim(ivLike, 50).start()
        FaceValueAnimationUtil.createBtnInAnim(ivDisLike, 50).start()

        // Refresh forces a new anchor query, but only when the network is up.
        flingRefresh.setOnClickListener {
            if (faceValueView.checkNetwork()) {
                mViewModel.queryAnchorListInfo(true)
            }
        }

        // Another page asks for the next card: both flags are cleared before swiping right, so
        // onRightCardExit skips its like statistics and transaction and then sets them back to
        // true.
        RxBus.getDefault().register<FaceValueFlingNextAction>(FaceValueFlingNextAction::class.java,faceValueView.getFragmentActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "accept FaceValueFlingNextAction")
                    val data = mCardAdapter.getData()
                    // The like statistic is logged here only for this source value, using the top
                    // card and the count plus one.
                    if(!data.isEmpty() && "8" == it.getSource()) {
                        val currentCount = mViewModel.flingCount
                        val anchorInfo = mCardAdapter.getData().first()
                        FaceValueStatistic.onFaceValueLikeAnchorStatis(currentCount + 1, anchorInfo, false,0)
                    }
                    fromCardLike = false
                    manualSliding = false
                    mCardItemTouchHelper.swipeRight()
                }, { MLog.error(TAG, "FaceValueFlingNextAction error: $it") })

        // Card area is sized to 68% of the screen height.
        val cusHeight = ScreenUtil.getInstance().percentHeight(0.68f)
        ViewUtil.setContentViewHeight(mRecyclerView, cusHeight)

        RxBus.getDefault().register<IConnectivityClient_onConnectivityChange_EventArgs>(IConnectivityClient_onConnectivityChange_EventArgs::class.java, faceValueView.getFragmentActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val previousState = it.getPreviousState()
                    val currentState = it.getCurrentState()
                    MLog.info(TAG, "onConnectivityChange previousState = ${previousState.name}, currentState = ${currentState.name}")
                    // Only a change from NetworkUnavailable to any other state counts; other
                    // changes are logged and ignored.
                    if (currentState != IConnectivityCore.ConnectivityState.NetworkUnavailable && previousState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
                        setFlingRefreshVisiable(false)
                        onConnectivityChange()
                    }
                }, { MLog.error(TAG, "onConnectivityChange error: $it") })
    }

    /**
     * When the store reports any channel state other than No_Channel, this posts a request to
     * leave it.
     */
    fun onHandleOtherPageLikeUser() {
        val state: YYState = YYStore.INSTANCE.state
        val channelState = state.getChannelState()
        MLog.info(TAG, "onHandleOtherPageLikeUser: ${channelState}")
        if (channelState !== ChannelState.No_Channel) {
            RxBus.getDefault().post(IActiveRequestLeaveChannel_EventArgs(true))
        }
    }

    fun setFaceValueInfo(faceValueInfo: FaceValueInfo) {
        MLog.info(TAG, "setFaceValueInfo size:${faceValueInfo.anchorInfo.size}: $faceValueInfo")
        // The list is replaced or appended according to mIsResetPage. The refresh button is shown
        // exactly when the resulting list is empty, and that case also logs a statistic.
        mCardAdapter.setData(faceValueInfo.anchorInfo, faceValueInfo.mIsResetPage)
        setFlingRefreshVisiable(mCardAdapter.getData().isEmpty())
        if(mCardAdapter.getData().isEmpty()) {
            FaceValueStatistic.onFaceValueListEmptyStatis(mViewModel.flingCount)
        }
    }

    /**
     * Reports a leave event for the card on top (index 0), if any card remains.
     */
    private fun leaveSendEvent() {
        val data = mCardAdapter.getData()
        if(!data.isEmpty()) {
            val anchorInfo = mCardAdapter.getData().first()
            mViewModel.sendLeaveEvent(anchorInfo.uid, LEAVE_EVENT_ID)
        }
    }

    /**
     * Does nothing for logged-out users. Otherwise it expects at least one card, since first()
     * throws on an empty list. The report event listener it registers only logs what it receives.
     */
    fun doReportClick() {
        if (!LoginUtil.isLogined()) {
            MLog.info(TAG, "doReportClick user did not login return!")
            return
        }
        val activity = faceValueView.context() as Activity
        val anchorInfo = mCardAdapter.getData().first()
        MLog.info(TAG, "doReportClick anchorInfo:${anchorInfo}")
        FaceValueStatistic.onFaceValueReportClickStatis(anchorInfo.uid)
        RxBus.getDefault()
            .register(IReportClient_onReport_EventArgs::class.java, activity)
            .doOnSubscribe {
                MLog.info(TAG, "doReportClick subscribe, activity:${activity.localClassName}, uid:${anchorInfo.uid}")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                MLog.info(TAG, "doReportClick onReport uid:${anchorInfo.uid}, event:$event")
            }, { MLog.error(TAG, "doReportClick error: $it") })
    }

    /**
     * The filter ensures network and a non-empty list before first() is used. manualSliding is
     * cleared before swipeRight because the like request and navigation are done here, not in
     * onRightCardExit. Live anchors (living == 1) get a channel join; others go to the profile
     * path.
     */
    private fun onLikeClick(view: View) {
        if (filterLikeConditional()) {
            return
        }

        val currentCount = mViewModel.flingCount
        FaceValueAnimationUtil.createOperateBtnAnim(view).start()
        val anchorInfo = mCardAdapter.getData().first()
        mViewModel.likeReq(anchorInfo)
        FaceValueStatistic.onFaceValueLikeAnchorStatis(currentCount + 1, anchorInfo, fromCardLike,0)
        manualSliding = false
        mCardItemTouchHelper.swipeRight()
        if (anchorInfo.living == 1) {
            JoinChannelIntent.instance(anchorInfo.sid, anchorInfo.ssid).src(22).setIsOnlive(anchorInfo.living)
                .build().joinChannel(faceValueView.context());
        } else {
            navToPersonalPage(anchorInfo)
        }
        MLog.info(TAG, "onLikeClick:${anchorInfo}")
    }

    /**
     * Posts a right swipe on the main thread after one second; with manualSliding cleared,
     * onRightCardExit does no like handling for it.
     */
    private fun performFlingNextAction() {
        AndroidSchedulers.mainThread().scheduleDirect({
            run {
                manualSliding = false
                mCardItemTouchHelper.swipeRight()
            }
        }, 1, TimeUnit.SECONDS)
    }

    /**
     * Goes through the RxView click stream, so the 500 ms throttle and like handling apply.
     */
    fun performLikeClick() {
        ivLike.performClick()
    }

    fun performUnLikeClick(isFromLive: Boolean = false) {
        mCardItemTouchHelper.swipeLeft(isFromLive)
    }

    /**
     * Returning from a live room skips the top card with the live flag, but only when the view
     * model has materiaInfo and cards remain.
     */
    fun backFromLiveRoom() {
        MLog.debug(TAG, "backFromLiveRoom info:${mViewModel.materiaInfo}")
        val materiaInfo = mViewModel.materiaInfo
        if(materiaInfo != null) {
            val data = mCardAdapter.getData()
            (!data.isEmpty()).does {
                MLog.info(TAG, "backFromLiveRoom materiaInfo:$materiaInfo")
                this.performUnLikeClick(true)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps its space.
     */
    fun setNodataVisiable(visiable: Boolean) {
        if(visiable) {
            flingNoData.visibility = View.VISIBLE
        } else {
            flingNoData.visibility = View.INVISIBLE
        }
    }

    fun setFlingRefreshVisiable(visiable: Boolean) {
        MLog.info(TAG, "setFlingRefreshVisiable:${visiable}")
        if(visiable) {
            flingRefresh.visibility = View.VISIBLE
        } else {
            flingRefresh.visibility = View.INVISIBLE
        }
    }

    /**
     * Refetches only when no cards are left; a non-empty stack is kept as is.
     */
    fun onConnectivityChange() {
        if(mCardAdapter.getData().isEmpty()) {
            mViewModel.queryAnchorListInfo()
            MLog.info(TAG, "onConnectivityChange fling data is empty and requeset")
        }
    }

    /**
     * Checks run in order: network and empty list, then the view's left-fling rule, then the
     * layout guard. Only after all of them pass does it swipe left and animate the button.
     */
    private fun onUnLikeClick(view: View) {
        if (filterDisLikeConditional()) {
            return
        }

        if (!faceValueView.checkLeftFlingConditional()) {
            MLog.info(TAG, "checkLeftFlingConditional:false")
            return
        }
        // 当recyclerView在快速滑动、layout时，可能会导致requestLayout 异常
        // 此处防止无效重复提交滑动指令
        if (mRecyclerView.isComputingLayout) {
            SingleToastUtil.showToast(R.string.face_value_slide_too_fast_tips);
            return
        }
        mCardItemTouchHelper.swipeLeft()
        FaceValueAnimationUtil.createOperateBtnAnim(view).start()
    }

    /**
     * Same as filterConditional; it returns true when the like must be blocked.
     */
    private fun filterLikeConditional(): Boolean {
        if (filterConditional()) {
            return true
        }
        return false
    }

    private fun filterDisLikeConditional(): Boolean {
        if (filterConditional()) {
            return true
        }
        return false
    }

    /**
     * Returns true to block an action. An empty list also triggers a forced query and a toast, so
     * callers must not show their own empty-list message.
     */
    private fun filterConditional(): Boolean {
        if (!faceValueView.checkNetwork()) {
            MLog.info(TAG, "checkNetwork:false")
            return true
        }
        if (mCardAdapter.getData().isEmpty()) {
            MLog.info(TAG, "fling data is empty and requset")
            mViewModel.queryAnchorListInfo(true)
            SingleToastUtil.showToast(R.string.face_value_no_data_tips)
            return true
        }
        return false
    }

    /**
     * Right-swipe counterpart of the like button: sends the like, then joins the channel for live
     * anchors or opens the profile path for others.
     */
    private fun handleLikeTranscation(anchorInfo: Beauty.AnchorInfo) {
        mViewModel.likeReq(anchorInfo)
        if (anchorInfo.living == 1) {
            JoinChannelIntent.instance(anchorInfo.sid, anchorInfo.ssid).src(22).setIsOnlive(anchorInfo.living)
                .build().joinChannel(faceValueView.context())
        } else {
            navToPersonalPage(anchorInfo)
        }
        MLog.info(TAG, "handleLikeTranscation:${anchorInfo}")
    }

    private fun handleDislikeTranscation(anchorInfo: Beauty.AnchorInfo) {
        // A left exit offline or with an empty list returns without requesting the next anchor.
        // The fling count has already been increased by the caller.
        if (filterDisLikeConditional()) {
            return
        }
        mViewModel.nextBeautyReq(anchorInfo.uid)
    }

    /**
     * isTodayFristEnter updates the stored timestamp when called, so only the first call of a day
     * can open the dialog. On that first call a live anchor gets the dialog instead of the profile
     * page. Either way the page is marked as operated.
     */
    private fun navToPersonalPage(anchorInfo: Beauty.AnchorInfo) {
        MLog.info(TAG, "navToPersonalPage")
        if(isTodayFristEnter() && anchorInfo.living==1) {
            showRecDialog(anchorInfo)
        } else {
            ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", anchorInfo.uid)
                .withString("extra_person_source", "8")
                .withLong("extra_face_value_live_card_sid", anchorInfo.sid)
                .withLong("extra_face_value_live_card_ssid", anchorInfo.ssid)
                .withInt("extra_face_value_live_card_living", anchorInfo.living)
                .navigation(mRecyclerView.context)
        }
        doOperate(false)
    }

    private fun showRecDialog(anchorInfo: Beauty.AnchorInfo) {
        FaceValueStatistic.sendFaceValueRecDialogExpose("1")
        // sex == 0 selects the male tip text; any other value selects the female one.
        val tipsId = if (anchorInfo.sex == 0) R.string.face_value_living_male_tips else R.string.face_value_living_famale_tips
        val linkDialogManager = getLinkDialogManager(faceValueView.context())
        linkDialogManager.showDialog(CountdownOkCancelDialog(
                faceValueView.context().getString(tipsId),
                "随便看看",
                faceValueView.context().resources.getColor(R.color.face_value_dialog_ok_color),
                "取消",
                faceValueView.context().resources.getColor(R.color.face_value_dialog_cancel_color),
                false,
                false,
                object : OkCancelDialogListener {
                    // Confirming joins the anchor's channel with the same intent as a like on a
                    // live card; cancel only closes the dialog.
                    override fun onOk() {
                        MLog.info(TAG, "showRecDialog onOk tipsId:$tipsId")
                        linkDialogManager.dismissDialog()
                        JoinChannelIntent.instance(anchorInfo.sid, anchorInfo.ssid).src(22).setIsOnlive(anchorInfo.living)
                            .build().joinChannel(faceValueView.context())
                    }

                    override fun onCancel() {
                        linkDialogManager.dismissDialog()
                    }
                },
                5))
    }

    /**
     * Resets the daily prefs before the leave event is sent for the current top card.
     */
    fun finish() {
        resetLeaveCache()
        leaveSendEvent()
    }

    /**
     * Marks the page as not yet operated and first play as pending.
     */
    fun resetLeaveCache() {
        MLog.info(TAG, "resetLeaveCache")
        doOperate(true)
        CommonPref.instance().putBoolean(FACE_VALUE_FIRST_PLAY, true);
    }

    /**
     * Called with false after swipes and profile visits, and with true by resetLeaveCache.
     */
    fun doOperate(value: Boolean) {
        CommonPref.instance().putBoolean(FACE_VALUE_PAGE_NO_OPERATE, value);
    }

    fun doLikeOperate() {
        CommonPref.instance().putBoolean(FACE_VALUE_PAGE_NO_LIKE_OPERATE, false);
    }

    /**
     * isNoOperate is read before isTodayFristEnter runs, so a reset done inside that call does not
     * change the value tested here. The call also updates the daily timestamp, which affects later
     * calls.
     */
    fun isTodayFristNoOperate() : Boolean {
        val isNoOperate = CommonPref.instance().getBoolean(FACE_VALUE_PAGE_NO_OPERATE, true)
        MLog.info(TAG, "isTodayFristNoOperate isNoOperate:$isNoOperate")
        if(isTodayFristEnter() &&  isNoOperate) {
            return true;
        }
        return false;
    }

    /**
     * Reads the last timestamp (0 when unset) and then always writes the current time. Example:
     * stored yesterday with firstPlay true returns true and resets the flags; a second call later
     * the same day sees today's time and returns false.
     */
    fun isTodayFristEnter() : Boolean {
        val leaveTime = CommonPref.instance().getLong(FACE_VALUE_FIRST_PLAY_TIME, 0)
        CommonPref.instance().putLong(FACE_VALUE_FIRST_PLAY_TIME, System.currentTimeMillis());
        val firstPlay = CommonPref.instance().getBoolean(FACE_VALUE_FIRST_PLAY, true);
        MLog.info(TAG, "isTodayFristEnter firstPlay:$firstPlay")
        if(!MiscUtils.isToday(leaveTime) && firstPlay) {
            resetLeaveCache()
            return true;
        }
        return false;
    }

    /**
     * Both buttons only close the dialog; only cancel is logged.
     */
    fun showRetainDialog() {
        FaceValueStatistic.sendFaceValueRecDialogExpose("2")
        val linkDialogManager = getLinkDialogManager(faceValueView.context())
        linkDialogManager.showDialog(CountdownOkCancelDialog(
                faceValueView.context().getString(R.string.face_value_living_retain_tips),
                "再看看",
                faceValueView.context().resources.getColor(R.color.face_value_dialog_ok_color),
                "取消",
                faceValueView.context().resources.getColor(R.color.face_value_dialog_cancel_color),
                false,
                false,
                object : OkCancelDialogListener {
                    override fun onOk() {
                        linkDialogManager.dismissDialog()
                    }

                    override fun onCancel() {
                        MLog.info(TAG, "showRetainDialog onCancel")
                        linkDialogManager.dismissDialog()
                    }
                },
                5))
    }

    /**
     * Any card exit cancels the guide animation, then lets the adapter decide whether the stack is
     * low enough to fetch more.
     */
    private fun checkQueryFlingData() {
        guideAnimator?.cancel()
        if (mCardAdapter.needQueryFlingData()) {
            queryFlingData()
            MLog.info(TAG, "needQueryFlingData")
        }
    }

    /**
     * Example: with flingCount 3, statistics get 3 and the stored count becomes 4; then the
     * prefetch check and next-anchor request run.
     */
    override fun onLeftCardExit(anchorInfo: Beauty.AnchorInfo, status: Int) {
        var currentCount = mViewModel.flingCount
        MLog.info(TAG, "onLeftCardExit:$currentCount")
        FaceValueStatistic.onFaceValueNextAnchorStatis(currentCount, anchorInfo, status)
        mViewModel.setFlingcount(++currentCount)
        checkQueryFlingData()
        handleDislikeTranscation(anchorInfo)
        doOperate(false)
    }

    /**
     * Unlike onLeftCardExit, it requests the next anchor without the network and empty-list filter
     * and does not mark the page as operated.
     */
    override fun onLeftCardExitFromLive(anchorInfo: Beauty.AnchorInfo, status: Int) {
        var currentCount = mViewModel.flingCount
        MLog.info(TAG, "onLeftCardExitFromLive uid:${anchorInfo.uid} name:${anchorInfo.name} currentCount:${currentCount}")
        FaceValueStatistic.onFaceValueNextAnchorStatis(currentCount, anchorInfo, status)
        mViewModel.setFlingcount(++currentCount)
        checkQueryFlingData()
        mViewModel.nextBeautyReq(anchorInfo.uid)
    }

    /**
     * The count is stored first; the like statistic then receives the increased count plus one.
     * When manualSliding is false, the like was handled before the swipe, so only the flag is
     * reset.
     */
    override fun onRightCardExit(anchorInfo: Beauty.AnchorInfo, status: Int) {
        var currentCount = mViewModel.flingCount
        MLog.info(TAG, "onRightCardExit:$currentCount")
        mViewModel.setFlingcount(++currentCount)
        checkQueryFlingData()
        if (manualSliding) {
            FaceValueStatistic.onFaceValueLikeAnchorStatis(currentCount + 1, anchorInfo, fromCardLike, status)
            handleLikeTranscation(anchorInfo)
        } else {
            manualSliding = true
        }
        fromCardLike = true;
        doOperate(false)
    }

    /**
     * Logs the card show with the current count and sends the show event for the entering anchor.
     */
    override fun onCardEntered(anchorInfo: Beauty.AnchorInfo) {
        val currentCount = mViewModel.flingCount
        FaceValueStatistic.onFaceValueAnchorCardShowStatis(currentCount, anchorInfo)
        mViewModel.sendShowEvent(anchorInfo.uid, SHOW_EVENT_ID)
    }

    override fun checkLeftFlingConditional() : Boolean {
        return faceValueView.checkLeftFlingConditional()
    }

    override fun checkRightFlingConditional() : Boolean {
        return faceValueView.checkRightFlingConditional()
    }

    override fun queryFlingData() {
        faceValueView.queryFlingData()
    }

    /**
     * Removes by equality from the adapter's own list and then redraws the whole list.
     */
    override fun removeData(dataObject: Any) {
        val data = mCardAdapter.getData()
        data.remove(dataObject)
        mCardAdapter.notifyDataSetChanged()
    }

    /**
     * Same checks as filterConditional (network, then empty list with forced query and toast), for
     * use by the touch helper side.
     */
    override fun isEmptyFlingData() : Boolean {
        if (!faceValueView.checkNetwork()) {
            MLog.info(TAG, "checkNetwork:false")
            return true
        }
        if (mCardAdapter.getData().isEmpty()) {
            mViewModel.queryAnchorListInfo(true)
            SingleToastUtil.showToast(R.string.face_value_no_data_tips)
            return true
        }
        return false
    }

    /**
     * Only the first context passed is used; later calls return the same manager.
     */
    private fun getLinkDialogManager(context: Context): DialogLinkManager {
        if (mDialogManager == null) {
            mDialogManager = DialogLinkManager(context)
        }
        return mDialogManager!!
    }

    fun getCardAdapter(): FaceValueCardAdapter = mCardAdapter

    fun setSource(s: String) {
        this.source = s
    }
}
