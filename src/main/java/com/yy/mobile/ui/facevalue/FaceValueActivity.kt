/*
 * Connects a FaceValueViewModel, whose observable values carry the cards, errors, like count and
 * unread status, to a FaceValueSwipeManager that drives the card stack. onCreate injects the route
 * extras, hands the push extras to the view model, builds the swipe manager and attaches the
 * observers. It then asks for the first card list when the network is up, and for the like count
 * and unread status when a user is logged in. The activity passes itself to the swipe manager, and
 * its IFaceValueView methods answer the network, activity and login checks and ask for more cards.
 * Login and logout arrive as events bound in onEventBind.
 */
package com.yy.mobile.ui.facevalue

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.event.LoginDirectEvent
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yy.mobile.ui.facevalue.swipe.BackFromLiveRoomLambda
import com.yy.mobile.ui.facevalue.swipe.FaceValueSwipeManager
import com.yy.mobile.ui.facevalue.viewmodel.FaceValueViewModel
import com.yy.mobile.ui.facevalue.viewmodel.IFaceValueView
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function0

/**
 * Face-value matching: a stack of anchor cards to swipe, right (or the heart) to like, left to
 * pass. Extras: "source" (where the page was opened from, also the list request's type), "aids"
 * and "beautyType"/"pushId" (the anchors and material a push asks to show first). Liking needs a
 * login; the count of liked anchors opens the liked-anchors page.
 */
@Route(path = "/FaceScoreMatch/Main", name = "颜值匹配页面")
class FaceValueActivity : BaseActivityKt(), IFaceValueView {

    companion object {
        private const val TAG = "FaceValueActivity"
        /**
         * The extra key under which the login page gets a request code; onLoginSuccess compares
         * the event's code against the same FVConstants codes passed here.
         */
        private const val KEY_LOGIN_REQUEST_CODE = "key_of_login_request_code"
        /**
         * A push message status of 1 shows the hi animation; any other value hides it.
         */
        private const val RED_UNREAD = 1
    }

    @Autowired(name = "source")
    var source: String = ""

    @Autowired(name = "aids")
    var aids: String = ""

    @Autowired(name = "beautyType")
    var pushType: Int = -1

    @Autowired(name = "pushId")
    var pushId: Long = -1L

    /** The "hi" animation shown while an unread message waits. */
    var mSvgaHi: SVGAImageView? = null

    private lateinit var mViewModel: FaceValueViewModel
    private lateinit var mSwipeManager: FaceValueSwipeManager
    private lateinit var mLikeCount: TextView
    private var mEventBinder: EventBinder<FaceValueActivity>? = null
    private val mDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_value)
        // Must run before the log and before updatePushInfo and setSource, or they would see the
        // field defaults rather than the route's extras.
        ARouter.getInstance().inject(this)
        MLog.info(TAG, "source:$source aids:$aids pushType:$pushType pushId:$pushId")
        mSvgaHi = findViewById(R.id.fv_svga_hi)
        mLikeCount = findViewById(R.id.fv_like_count)
        findViewById<ImageView>(R.id.fv_back).setOnClickListener { onBackPressed() }
        mLikeCount.setOnClickListener {
            ARouter.getInstance().build("/FaceScoreMatch/FavoriteAnchor").navigation(this)
        }
        // ViewModelProviders hands back the same view model across configuration changes of this
        // activity.
        mViewModel = ViewModelProviders.of(this).get(FaceValueViewModel::class.java)
        mViewModel.updatePushInfo(pushType, aids, pushId)
        mSwipeManager = FaceValueSwipeManager(this)
        mSwipeManager.setSource(source)
        // Comes after the swipe manager is built, because the observers call mSwipeManager, which
        // is lateinit.
        initViewModel()
        registerEvent()
        FaceValueStatistic.onFaceValueLoadPageStatis(true, source, pushId)
        if (checkNetwork()) {
            // The source string becomes the request type: "3" gives 3, while an empty or
            // non-numeric source gives -1.
            mViewModel.queryAnchorListInfo(true, source.toIntOrNull() ?: -1)
        }
        // When no user is logged in, the count stays at the 0 set in initViewModel and the hi
        // animation stays hidden.
        if (LoginUtil.isLogined()) {
            mViewModel.likeCountReq()
            mViewModel.pushMsgRedStatusReq()
        }
    }

    private fun initViewModel() {
        // Each new card list is handed to the swipe manager whole.
        mViewModel.getCardData().observe(this, Observer { mSwipeManager.setFaceValueInfo(it) })
        mViewModel.exception.observe(this, Observer {
            SingleToastUtil.showToast(it)
            // The refresh control is shown only when no cards are left, so an error while more
            // cards are loading keeps the current stack in view.
            mSwipeManager.setFlingRefreshVisiable(mSwipeManager.getCardAdapter().getData().isEmpty())
        })
        mViewModel.likeAnchorCount.observe(this, Observer { showLikeCount(it) })
        mViewModel.getPushMsgStatus().observe(this, Observer {
            mSvgaHi?.visibility = if (it == RED_UNREAD) View.VISIBLE else View.GONE
        })
        mViewModel.hiSVGAPrepare.observe(this, FaceValueActivityInitViewModel4<Any>(this))
        mViewModel.parseSVGA()
        // Shows 0 until the like count observer first receives a value.
        showLikeCount(0)
    }

    /** Logs each change of the last live room's anchor, which decides what a return from it does. */
    private fun registerEvent() {
        // Kept in mDisposables so that onDestroy's clear ends the subscription.
        mDisposables.add(YYStore.INSTANCE.getObservable()
            .filter(LastLiveAnchorUidActionFilter)
            .subscribe(LastLiveAnchorUidLogger, LastLiveAnchorUidErrorLogger))
    }

    private fun showLikeCount(count: Int) {
        // The count fills the format string, for example 5 for five liked anchors.
        mLikeCount.text = getString(R.string.face_value_like_count, count)
    }

    override fun onResume() {
        super.onResume()
        // Back from the live room that a pushed material opened: once laid out, that anchor's
        // card is passed.
        val materialInfo = mViewModel.materiaInfo ?: return
        // This runs on every resume while the view model holds material info and the adapter holds
        // cards, not only on the first resume.
        if (mSwipeManager.getCardAdapter().getData().isEmpty()) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val backFromLiveRoom = BackFromLiveRoomLambda(materialInfo, mSwipeManager) as Function0<Any>
        findViewById<View>(R.id.fv_root).post(FunctionRunnable(backFromLiveRoom))
    }

    override fun onBackPressed() {
        // Each back press brings up the retain dialog instead of leaving for as long as the swipe
        // manager reports this state.
        if (mSwipeManager.isTodayFristNoOperate()) {
            mSwipeManager.showRetainDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Releases the swipe manager and ends the store subscription before the activity itself is
        // torn down.
        mSwipeManager.finish()
        mDisposables.clear()
        super.onDestroy()
    }

    private fun toLogin(requestCode: String) {
        // The code travels with the login page; the login success event carries a request code
        // that onLoginSuccess switches on.
        ARouter.getInstance().build("/Login/Main").withString(KEY_LOGIN_REQUEST_CODE, requestCode).navigation(this)
    }

    fun onLoginDirect(event: LoginDirectEvent) {
        MLog.info(TAG, "onLoginDirect")
        // A direct login refreshes only the like count; the unread status is not asked for again
        // here.
        mViewModel.likeCountReq()
    }

    fun onLoginSuccess(event: OnLoginSucceedForRequestCode_EventArgs) {
        MLog.info(TAG, "onLoginSuccess code:${event.getmRequestCode()}")
        // Any other request code does nothing. The report code repeats the report click, and the
        // guide code refreshes the like count.
        when (event.getmRequestCode()) {
            FVConstants.LOGIN_FROM_FACE_REPORT -> mSwipeManager.doReportClick()
            FVConstants.LOGIN_FROM_FACE_ACT_LEAD -> mViewModel.likeCountReq()
        }
    }

    fun onLogout(args: IAuthClient_onLogout_EventArgs) {
        // Puts the page back in its logged-out look: a zero count and no hi animation.
        showLikeCount(0)
        mSvgaHi?.visibility = View.GONE
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused for each later bind.
        if (mEventBinder == null) {
            mEventBinder = `FaceValueActivity$$EventBinder`()
        }
        mEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mEventBinder?.unBindEvent()
    }

    override fun context(): Context = this

    override fun getView(): View = findViewById(R.id.fv_root)

    override fun getFragmentActivity(): FragmentActivity = this

    override fun checkNetwork(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingleToastUtil.showToast(R.string.str_network_not_capable)
            return false
        }
        return true
    }

    override fun checkActivity(): Boolean = !isFinishing && !isDestroyed

    /**
     * Later pages use the call without arguments, unlike the first request in onCreate, which
     * passes true and the source type.
     */
    override fun queryFlingData() {
        mViewModel.queryAnchorListInfo()
    }

    /**
     * The view model decides. When it refuses, the login page opens with the guide code and false
     * goes back to the caller.
     */
    override fun checkLeftFlingConditional(): Boolean {
        val pass = mViewModel.checkLeftFlingConditional()
        if (!pass) {
            toLogin(FVConstants.LOGIN_FROM_FACE_ACT_LEAD)
        }
        return pass
    }

    override fun checkRightFlingConditional(): Boolean {
        // Needs a logged-in user. Otherwise the login page opens with the guide code, so a later
        // login success refreshes the like count.
        if (!LoginUtil.isLogined()) {
            toLogin(FVConstants.LOGIN_FROM_FACE_ACT_LEAD)
            return false
        }
        return true
    }

    override fun finishAct() {
        // Lets the swipe manager close the page through the view interface.
        finish()
    }
}
