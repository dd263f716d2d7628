/*
 * Handles clicks on the center tab. The tab either goes straight to the camera preview or slides
 * up a panel offering live streaming or tiny-video recording. The activity, the inflated views and
 * the two AnimatorSets live in singleton fields. mCenterTabClickListener must run before anything
 * else, because it assigns them and the lateinit fields throw if read earlier. The object is its
 * own animator listener: the up and down animations toggle panel and cancel-layout visibility in
 * onAnimationStart and onAnimationEnd, and the buttons' bounce animations are started from there.
 */
package com.yy.mobile.ui.channel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.ILoginCore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.R
import com.yy.mobile.sdkwrapper.flowmanagement.api.channel.LiveKitChannelManager
import com.yy.mobile.ui.home.BounceAnimator
import com.yy.mobile.ui.home.FollowTab
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.foundation.ITinyVideoConfigCore
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * The object keeps an Activity and its views in static fields, which is the case this suppression
 * covers.
 */
@SuppressLint("StaticFieldLeak")
object CenterTabClickHelper : Animator.AnimatorListener {

    private const val TAG = "CenterTabClickHelper"
    /**
     * Passed to toLoginFrom as the source key when tiny video is tapped by a user who is not
     * logged in.
     */
    private const val MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO = "MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO"

    /**
     * Reassigned on each click that takes the panel path and compared by identity to detect a
     * switch to another activity.
     */
    private lateinit var activity: Activity

    private lateinit var mUpAnimation: AnimatorSet
    internal lateinit var mDownAnimation: AnimatorSet

    internal lateinit var mStartLivingView: View
    internal lateinit var mStartTinyVideoView: View
    internal lateinit var mLivingAnimationCencelView: View
    /**
     * Null means the panel has not been inflated for the current activity, so it doubles as the
     * init flag.
     */
    internal var mLivingAnimationView: View? = null
    private var mLivingAnimationViewStub: ViewStub? = null

    fun mCenterTabClickListener(activity: Activity, intent: Intent) {
        MLog.info(TAG, "CenterTabClick")
        FollowTab.sendClickStartLiveEvent()
        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("50003", "0001")
        // Any one condition selects the direct path. For example, on API 17 with both the switch
        // and the whitelist enabled, the panel is still skipped.
        if (!CoreManager.getCore(ITinyVideoConfigCore::class.java).isTinyVideoSwitchOpened
                || !CoreManager.getCore(ITinyVideoConfigCore::class.java).isTinyVideoWhiteListExisted
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            leaveChannel()
            MLog.info(TAG, "mCenterTabClickListener toCameraPerviewActivity")
            (CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java) as NavigationUtilApi).toCameraPerviewActivity(activity, "live_entrance", "1")
            return
        } else {
            // Clearing the view forces the new activity to inflate its own stub rather than
            // animate views that belong to the previous one.
            if (this::activity.isInitialized && this.activity !== activity) {
                mLivingAnimationView = null
            }
            this.activity = activity
            // Inflation runs once per activity: after the first call the stub is consumed and
            // later clicks from the same activity reuse the views found here.
            if (mLivingAnimationView == null) {
                // Defaults to 0 when the extra is missing. If no stub is found,
                // initLivingAnimationUI does nothing, launchAnimation then skips, and the next
                // click retries.
                val centerViewId = intent.getIntExtra("main_live_btn_layout", 0)
                initLivingAnimationUI(centerViewId)
            }
            MLog.info(TAG, "mCenterTabClickListener launchAnimation")
            launchAnimation()
        }
    }

    private fun initLivingAnimationUI(centerViewId: Int) {
        mLivingAnimationViewStub = activity.findViewById(centerViewId)
        mLivingAnimationViewStub?.let {
            it.layoutResource = R.layout.living_btn_animation
            // A ViewStub can be inflated only once because it removes itself from the hierarchy,
            // which is why this runs only while mLivingAnimationView is null.
            mLivingAnimationView = it.inflate()
            // Stays hidden until onAnimationStart of the up animation makes it visible.
            mLivingAnimationView?.visibility = View.GONE

            mStartLivingView = activity.findViewById(R.id.living_btn_animation_start_living)
            mStartLivingView.setOnClickListener { startMobileLive() }

            mStartTinyVideoView = activity.findViewById(R.id.living_btn_animation_start_tinyVideo)
            mStartTinyVideoView.setOnClickListener { startTinyVideo() }

            mLivingAnimationCencelView = activity.findViewById(R.id.living_btn_animation_cencel_layout)
            mLivingAnimationCencelView.visibility = View.GONE
            // Both cancel views call launchAnimation while the panel is shown, so they trigger the
            // slide-down.
            mLivingAnimationCencelView.setOnClickListener { launchAnimation() }

            val cencelOperationView = activity.findViewById<View>(R.id.living_btn_animation_cencel_operation)
            cencelOperationView.setOnClickListener { launchAnimation() }

            addAnimationListener()
        }
    }

    /**
     * The network check comes first; a logged-out user is sent to login instead of recording, and
     * the channel is left only when recording actually starts.
     */
    internal fun startTinyVideo() {
        if (!checkNetToast()) {
            return
        }
        if (!LoginUtil.isLogined()) {
            CoreFactory.getCore(ILoginCore::class.java).toLoginFrom(activity, MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO)
        } else {
            leaveChannel()
            CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), "1101", "0002")
            NavigationUtils.toShortVideoRecordActivity(activity, 1)
        }
    }

    private fun addAnimationListener() {
        mLivingAnimationView?.let {
            // Animates the view's absolute y from 640 to 0 over 200 ms, so the panel slides up
            // into place.
            val yValuesHolder = floatArrayOf(640f, 0f)
            mUpAnimation = AnimatorSet()
            mUpAnimation.interpolator = AccelerateInterpolator()
            mUpAnimation.playTogether(
                    ObjectAnimator.ofFloat(it, "y", *yValuesHolder)
            )
            mUpAnimation.duration = 200
            mUpAnimation.addListener(this)

            // Created only here, together with mUpAnimation, so launchAnimation can rely on both
            // once mLivingAnimationView is non-null.
            mDownAnimation = AnimatorSet()
            val yValuesHolderDown = floatArrayOf(0f, 640f)
            mDownAnimation.interpolator = AccelerateInterpolator()
            mDownAnimation.playTogether(
                    ObjectAnimator.ofFloat(it, "y", *yValuesHolderDown)
            )
            mDownAnimation.duration = 200
            mDownAnimation.addListener(this)
        }
    }

    internal fun launchAnimation() {
        mLivingAnimationView?.let {
            MLog.info(TAG, "launchAnimation isShown:%b", it.isShown)
            // isShown is true only if the view and all its ancestors are visible, so it decides
            // the direction. A direction whose animation is already running is ignored rather than
            // restarted.
            if (it.isShown) {
                if (!mDownAnimation.isRunning) {
                    stopBounceAnimation(mStartTinyVideoView)
                    // The 50 ms delay lets the tiny-video button begin dropping before the panel
                    // slides down.
                    YYTaskExecutor.postToMainThread(Runnable { mDownAnimation.start() }, 50)
                } else {
                    MLog.info(TAG, "launchAnimation mDownAnimation isRunning")
                }
            } else {
                if (!mUpAnimation.isRunning) {
                    mUpAnimation.start()
                } else {
                    MLog.info(TAG, "launchAnimation mUpAnimation isRunning")
                }
            }
        }
    }

    internal fun stopBounceAnimation(view: View?) {
        view?.let {
            // Moves the view 640 down via translationY over 450 ms with the bounce evaluator;
            // visibility is left unchanged.
            val fadeAnim = ObjectAnimator.ofFloat(it, "translationY", 0f, 640f)
            fadeAnim.duration = 450
            fadeAnim.setEvaluator(BounceAnimator().apply { setDuration(300f) })
            fadeAnim.start()
        }
    }

    internal fun startMobileLive() {
        MLog.info(TAG, "startMobileLive from mainActivity")
        if (!checkNetToast()) {
            return
        }
        // A missing channel link core is only logged; navigation to the camera preview still
        // happens.
        if (CoreManager.getChannelLinkCore() != null) {
            leaveChannel()
        } else {
            MLog.error(TAG, "CoreManager.getChannelLinkCore() is null!!")
        }
        (CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java) as NavigationUtilApi).toCameraPerviewActivity(activity)
    }

    /**
     * Returns whether the network is available and shows a toast only when it is not.
     */
    fun checkNetToast(): Boolean {
        val appCtx = BasicConfig.getInstance().appContext
        val network = NetworkUtils.isNetworkAvailable(appCtx)
        if (!network) {
            SingleToastUtil.showToast(BasicConfig.getInstance().appContext, R.string.str_network_not_capable)
        }
        return network
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The down animation's end hides the whole panel, while the up animation's end reveals the
        // cancel layout. Any other animator is only logged.
        if (animation == mDownAnimation) {
            mLivingAnimationView?.visibility = View.GONE
        } else if (animation == mUpAnimation) {
            mLivingAnimationCencelView.visibility = View.VISIBLE
        } else {
            MLog.error(TAG, "onAnimationEnd error.")
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        if (animation == mUpAnimation) {
            MLog.info(TAG, "onAnimationStart mUpAnimation")
            // Made visible at start so the slide is seen from its first frame.
            mLivingAnimationView?.visibility = View.VISIBLE
            startBounceAnimation(mStartLivingView)
            // second button bounces in slightly after the first
            YYTaskExecutor.postToMainThread(Runnable { startBounceAnimation(mStartTinyVideoView) }, 50)
        } else if (animation == mDownAnimation) {
            // The cancel layout is hidden as the panel starts leaving, so it cannot be tapped
            // mid-slide.
            mLivingAnimationCencelView.visibility = View.GONE
        }
    }

    internal fun startBounceAnimation(view: View?) {
        view?.let {
            // Forced visible because the view may still sit 640 down from an earlier
            // stopBounceAnimation.
            it.visibility = View.VISIBLE
            val fadeAnim = ObjectAnimator.ofFloat(it, "translationY", 640f, 0f)
            fadeAnim.duration = 450
            fadeAnim.setEvaluator(BounceAnimator().apply { setDuration(300f) })
            fadeAnim.start()
            MLog.info(TAG, "startBounceAnimation fadeAnim")
        }
    }
    private fun leaveChannel() {
        val state: YYState = YYStore.INSTANCE.state
        // The store's channel state picks which channel is left: the channel link core when in a
        // channel, otherwise the live kit channel.
        if (state.channelState != ChannelState.No_Channel) {
            MLog.info(TAG, "leave channel link core")
            CoreManager.getChannelLinkCore().leaveChannel()
        } else {
            MLog.info(TAG, "not in channel link core, leave live kit channel")
            LiveKitChannelManager.getInstance().leave()
        }
    }
}
