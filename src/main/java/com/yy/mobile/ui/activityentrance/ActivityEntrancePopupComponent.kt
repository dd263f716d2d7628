/*
 * Shows an activity-entrance popup as a dialog fragment: it displays either an embedded web page
 * or a clickable image, with a close button placed against whichever one is shown. A caller builds
 * it with a context and a bundle, then calls show, which checks the build mode, first start and
 * channel audit state before adding it under TAG to the context's FragmentActivity manager. The
 * framework then calls onCreateDialog to style the window and onCreateView to inflate the layout
 * and wire the close button. onViewCreated then calls updateView to choose a branch and reads the
 * entrance type from the arguments. mActEntrance and mEntrance are shared by every click, report
 * and navigation handler.
 */
package com.yy.mobile.ui.activityentrance

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.init.HpInitManager
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.activity.ActivityEntraceType
import com.yy.mobile.ui.activity.IActivityEntranceLayout
import com.yy.mobile.ui.activityentrance.util.ActivityEntranceEventUtil
import com.yy.mobile.ui.sharpgirls.WebViewFragment
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventExtListener
import com.yymobile.core.CoreManager
import com.yymobile.core.activity.ActivityEntrance
import com.yymobile.core.basechannel.IChannelLinkCore

/**
 *
 *
 * <pre>
 *  活动广场[QUICK]入口弹窗
 *  带webview
 *  首页MainTabFragment & 私信Fragment & 直播间
 * </pre>
 *
 */
class ActivityEntrancePopupComponent : DialogFragment {
    private lateinit var mContentView: View
    private lateinit var mCloseView: View
    private lateinit var mActivityBkg: ImageView
    private lateinit var mFlWebContent: FrameLayout
    private var mContext: Context? = null
    /**
     * Defaults to true and is overwritten by show before the fragment is added, so onCreateDialog
     * sees the caller's choice.
     */
    private var mExitAnim: Boolean = true
    /**
     * Entrance type read from the arguments key "bundle_entrance_type_flag", and 0 when absent;
     * toActivityPage maps 1, 2 and 3 to the IM, home-dialog and live-dialog sources.
     */
    private var mEntrance: Int = 0
    /**
     * Supplies the web URL, image, router string, activity id and exit-effect flag read by every
     * branch below.
     */
    private var mActEntrance: ActivityEntrance = ActivityEntrance()

    /**
     * Called only from the image click path, after navigation and saving the first click.
     */
    private var mListener: IActivityEntranceLayout.OnActivityEntranceEventListener? = null

    /**
     * An instance built here keeps mContext null, so show(...) adds nothing for it.
     */
    constructor() : super()
    /**
     * @param context  上下文
     * @param bundle   entrance封闭到bundle中
     */
    @SuppressLint("ValidFragment")
    constructor(context: Context, bundle: Bundle) : this() {
        arguments = bundle
        mContext = context
        // Starts from a fresh ActivityEntrance, so updateView's branch depends only on that
        // object's popupWebviewUrl and image.
        mActEntrance = ActivityEntrance()
    }

    @SuppressLint("ValidFragment")
    constructor(context: Context, bundle: Bundle, actEnt: ActivityEntrance) : this() {
        arguments = bundle
        mContext = context
        mActEntrance = actEnt
    }

    fun show() {
        // Shows only outside MINI builds, and only when checkAndUpdateFirstStartApp(false) returns
        // false; it then shows with the exit animation on and no listener.
        if (BasicConfig.getInstance().apkBuildMode != BasicConfig.APK_BUILD_MODE.MINI) {
            val firstStartApp = HpInitManager.checkAndUpdateFirstStartApp(false)
            if (!firstStartApp) {
                show(true)
            }
        }
    }

    fun show(mExitAnim: Boolean, listener: IActivityEntranceLayout.OnActivityEntranceEventListener?) {
        val mIChannelLinkCore = CoreManager.getCore(IChannelLinkCore::class.java)
        // A channel closed for a failed audit suppresses the popup before any state is stored.
        if (mIChannelLinkCore.currentChannelInfo.closeReasonDuetoAuditFailed()) {
            MLog.info(TAG, "closeReasonDuetoAuditFailed")
            return
        }
        mListener = listener
        this.mExitAnim = mExitAnim
        if (mContext != null) {
            // mContext is cast to FragmentActivity, so it must be one for the popup to be added.
            val manager = (mContext as FragmentActivity).supportFragmentManager
            // Checked in order: an existing fragment under TAG blocks everything, then an added,
            // attached and hidden instance is re-shown, and any other state adds this instance
            // under TAG.
            when {
                manager.findFragmentByTag(TAG) != null -> MLog.info(TAG, "already has TAG, manager: $mContext")
                isAdded && !isDetached -> if (isHidden) {
                    MLog.info(TAG, "isHidden: $isHidden, show fragment, manager: $mContext")
                    manager?.beginTransaction()?.show(this)?.commitAllowingStateLoss()
                } else {
                    MLog.info(TAG, "do nothing")
                }
                else -> {
                    MLog.info(TAG, "isAdded: $isAdded, isDetached: $isDetached, addFragment, manager: $mContext")
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    manager?.beginTransaction()?.add(this, TAG)?.commitAllowingStateLoss()
                }
            }
        }
    }

    fun show(mExitAnim: Boolean) {
        show(mExitAnim, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentView = inflater.inflate(R.layout.dialog_fragment_activity_entrance, container, false)
        mActivityBkg = mContentView.findViewById(R.id.activity_entrance_bkg)
        mFlWebContent = mContentView.findViewById(R.id.flWebContent)
        mCloseView = mContentView.findViewById(R.id.activity_entrance_close)
        // The close report uses mEntrance, which is set in onViewCreated before any click can
        // arrive.
        mCloseView.setOnClickListener {
            ActivityEntranceHiidoReport.sendClosePopupEventStatistic(mEntrance, mActEntrance.activityId)
            dismissAllowingStateLoss()
        }
        return mContentView
    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        MLog.info(TAG, "onCreateDialog")
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside does not dismiss; only the close button, an image click or the web
        // bridge do.
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setDimAmount(0.4f)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setGravity(Gravity.CENTER)
            //退场动画
            if (mActEntrance.retractSpecialEffect == 1 && mExitAnim) {
                window.setWindowAnimations(R.style.RedPacketDialogAnimation)
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
        if (arguments != null) {
            // Read after updateView has installed its click handlers; those handlers run only on
            // later clicks, so they see this value.
            mEntrance = arguments!!.getInt("bundle_entrance_type_flag", 0)
            ActivityEntranceHiidoReport.sendShowPopupEventStatistic(mEntrance, mActEntrance.activityId)
        }
    }

    private fun updateView() {
        // A null or empty popupWebviewUrl falls to the image branch; any non-empty URL hides the
        // image and hosts a WebViewFragment.
        if (mActEntrance.popupWebviewUrl?.isNotEmpty() == true) {
            mActivityBkg.visibility = GONE
            mFlWebContent.visibility = VISIBLE
            // replace with TAG swaps out any earlier web child in the same container instead of
            // stacking another.
            childFragmentManager.beginTransaction().replace(mFlWebContent.id,
                    WebViewFragment.newInstance(mActEntrance.popupWebviewUrl!!, true).apply {
                        this.setWebViewEventLister(createWebViewEventLister())
                    }, TAG
            ).commitAllowingStateLoss()
            setCloseView(mFlWebContent.id)
        } else {
            mActivityBkg.visibility = VISIBLE
            mFlWebContent.visibility = GONE
            // Glide is bound to this fragment's lifecycle, so the load is tied to the popup.
            Glide.with(this).load(mActEntrance.image).into(mActivityBkg)
            mActivityBkg.setOnClickListener {
                MLog.info(TAG, "mActivityBkg onClick router:" + mActEntrance.yyMobile)
                // Dismisses only while attached to an activity with a fragment manager; reporting,
                // navigation and the listener still run either way.
                if (activity != null && fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
                ActivityEntranceHiidoReport.sendClickPopupEventStatistic(mEntrance, mActEntrance.activityId)
                toActivityPage(mActEntrance.yyMobile)
                ActivityEntranceEventUtil.saveTodayFirstClick(mActEntrance.activityId)
                mListener?.onClick(mActEntrance)
            }
            setCloseView(mActivityBkg.id)
        }
    }

    private fun setCloseView(contentViewId: Int) {
        val layout = mContentView as? ConstraintLayout
        if (layout != null) {
            // place the close button just above the content, at its end edge
            val set = ConstraintSet()
            // Cloning keeps the layout's other constraints; if the root is not a ConstraintLayout,
            // the close button keeps its inflated position.
            set.clone(layout)
            set.connect(mCloseView.id, ConstraintSet.BOTTOM, contentViewId, ConstraintSet.TOP)
            set.connect(mCloseView.id, ConstraintSet.START, contentViewId, ConstraintSet.END)
            set.applyTo(layout)
        }
    }

    private fun toActivityPage(routerStr: String?) {
        // run() executes immediately on the calling thread; nothing is posted.
        object : Runnable {
            override fun run() {
                var source = ""
                // A null router string skips navigation and logs an empty source.
                routerStr?.let {
                    // Only routes containing "/FaceScoreMatch/Main" carry a "source" extra; for
                    // example, mEntrance 2 sends HOME_DIALOG's type and 0 sends "".
                    if (it.contains("/FaceScoreMatch/Main")) {
                        source = when (mEntrance) {
                            3 -> ActivityEntraceType.LIVE_DIALOG.type
                            2 -> ActivityEntraceType.HOME_DIALOG.type
                            1 -> ActivityEntraceType.IM.type
                            else -> ""
                        }
                        ARouter.getInstance().build(it)
                            .withString("source", source)
                            .navigation(mContext)
                    } else {
                        ARouter.getInstance().build(it)
                            .navigation(mContext)
                    }
                }
                MLog.info(TAG, "source:" + source)
            }
        }.run()
    }

    /**
     * The web page can close the popup through this bridge; every other callback is a no-op.
     */
    private fun createWebViewEventLister(): IWebViewEventExtListener {
        return object : IWebViewEventExtListener {
            override fun invokeFromWebPage(moduleName: String?, methodName: String?, param: String?, ijsCallback: IApiModule.IJSCallback?, context: Context?): String {
                MLog.info(TAG, "$moduleName,${methodName},$param")
                // Only module "ui" with method "dismissCommonWebDialog" is handled; anything else,
                // or a thrown error after logging, returns "".
                if ("ui" == moduleName) {
                    try {
                        when (methodName) {
                            "dismissCommonWebDialog" -> {
                                val data = ResultData()
                                // The JSON result is returned at once, while the dismissal and the
                                // JS callback, given that JSON in single quotes, run later on the
                                // content view's message queue.
                                mContentView.post {
                                    dismissAllowingStateLoss()
                                    ijsCallback?.invokeCallback("'${JsonParser.toJson(data)}'")
                                }
                                return JsonParser.toJson(data)
                            }
                        }
                    } catch (e: Throwable) {
                        MLog.error(TAG, "invokeFromWebPage $e,m=$methodName")
                    }
                }
                return ""
            }

            override fun onActWebData(param: String?) {
            }

            override fun onViewCreated(view: View?) {
            }

            /**
             * Returning null leaves the web fragment's transition animation to its default
             * handling.
             */
            override fun createAnim(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
                return null
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            }

            override fun handleBackAction() {
            }

            override fun changeHeight(height: Int) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {

            }

            override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
            }

        }
    }

    companion object {

        /**
         * Used as the log tag, the dialog's fragment tag and the web child fragment's tag.
         */
        const val TAG = "ActivityEntrancePopupComponent"
    }

}
