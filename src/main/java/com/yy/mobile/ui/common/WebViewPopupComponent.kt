/*
 * Shows a web page in a DialogFragment-style popup, configured by a serializable
 * WebViewPopupParam. That param sets the size, gravity, animation, dim, background, title bar,
 * close button and whether the popup can be cancelled. The companion show overloads store the
 * param in the arguments bundle, find or create the fragment under one shared tag, and attach the
 * listeners. Then onCreate reads the param back, onCreateDialog styles the window, and
 * onCreateView builds the layout and adds a web view fragment, obtained through CoreApiManager,
 * into web_container. A soft keyboard listener shifts that container while the keyboard is open.
 * On dismissal the dismiss listener is told once and a closing status event is posted on RxBus.
 */
package com.yy.mobile.ui.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.immersion.ImmersionBar
import com.yy.mobile.RxBus
import com.yy.mobile.event.WeviewPopupDialogStatus
import com.yy.mobile.kotlinex.does
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs
import com.yy.mobile.ui.BaseLinkFragment
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.utils.DimensUtils
import com.yy.mobile.ui.utils.SoftKeyboardStateHelper
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi
import com.yymobile.core.webview.DismissPopupWebEventArgs
import com.yymobile.core.webview.popup.FindFocusPosLayout
import com.yymobile.core.webview.popup.IWebViewPopupDismissListener
import com.yymobile.core.webview.popup.IWebViewPopupWrapperInterface
import com.yymobile.core.webview.popup.WebViewPopupParam
import com.yymobile.core.webview.popup.WebViewPopupParam.WebViewPopupTitleBarParam
import com.yymobile.core.webview.popup.WebViewPopupParam.WebViewPopupPosParam.SizeType

import java.util.Locale

import org.jetbrains.anko.withAlpha
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * Also acts as the IWebViewPopupWrapperInterface handed back by show. Callers reach the popup
 * itself through getPopupComponent and the inner web view through getWebViewInterface, which is
 * null until onCreateView has created the web view fragment.
 */
open class WebViewPopupComponent : BasePopupComponent(), IWebViewPopupWrapperInterface {

    /**
     * Set by the show overloads only when the created component is a WebViewPopupComponent. It is
     * cleared in onDismiss, so onDismiss reaches it at most once per assignment.
     */
    private var mDismissListener: IWebViewPopupDismissListener? = null

    private var mUrl: String? = null
    /**
     * Passed to the web view fragment when it is created in getOrCreateWebViewFragment. It must
     * therefore be assigned before onCreateView runs to reach that fragment.
     */
    private var iWebViewEventListener: IWebViewEventListener? = null

    /**
     * Read from the arguments in onCreate. Every styling method treats a null param as "use
     * defaults": match parent size, right/bottom gravity, cancelable, no dim, a transparent
     * background, and no title bar or close button.
     */
    @Nullable
    var webViewPopupParam: WebViewPopupParam? = null

    //用于键盘遮挡处理
    private var mWebViewContainer: FindFocusPosLayout? = null

    /**
     * Holds the created web view fragment cast to its interface. It stays null when
     * WebViewFragmentApi is not registered.
     */
    private var mWebViewFragmentInterface: IWebViewFragmentInterface? = null

    /**
     * Set to true only by the close button and the title bar back/close buttons. It is reported in
     * the closing status event and then reset there.
     */
    var isClickClose = false

    /**
     * Created lazily on the first onEventBind and reused afterwards. Later binds after an unbind
     * therefore use the same binder instance.
     */
    private var mEventBinder: EventBinder<WebViewPopupComponent>? = null

    /**
     * The param must be restored here, before onCreateDialog and onCreateView, because both read
     * webViewPopupParam.
     */
    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            webViewPopupParam = (arguments!!.getSerializable(WEB_VIEW_POPUP_PARAM) as WebViewPopupParam?);
        }
        // Below Android R the fragment style is set to STYLE_NORMAL with a fixed theme id. From R
        // upward the inherited style is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            setStyle(STYLE_NORMAL, 16973830);
        }
    }

    @NotNull
    override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        // Cancel behaviour is applied first. Window work happens only when the dialog has a
        // window, and the elvis to Unit just discards the let result.
        val dialog = super.onCreateDialog(savedInstanceState)
        setCancelable(dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            // Clearing the decor view padding lets the layout size set by setSizeAndGravity match
            // the visible content instead of being inset.
            it.decorView?.setPadding(0, 0, 0, 0)
            setSizeAndGravity(it)
            setBackgroundAndColor(it)
            // Immersive fullscreen applies only when isFullScreen is exactly true; null or false
            // leaves the system UI flags alone.
            if (webViewPopupParam?.isFullScreen == true) {
                var undr = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // When isOnePlus() is true, SYSTEM_UI_FLAG_FULLSCREEN is added on top of the
                // layout and navigation flags.
                it.decorView?.systemUiVisibility = if (isOnePlus()) undr or View.SYSTEM_UI_FLAG_FULLSCREEN else undr
                // On Lollipop and above the status bar is made transparent by drawing it
                // ourselves. Older versions fall back to a translucent status bar flag.
                if (ImmersionBar.needHandleStatusBar()) {
                    MLog.debug(TAG, "deal status transparent")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        it.statusBarColor = resources.getColor(android.R.color.transparent)
                    } else {
                        it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    }
                }

            }
        } ?: Unit
        return dialog
    }


    /**
     * A null param or a null cancelable field defaults to cancelable. The same value goes to the
     * fragment, the dialog's back key and touches outside the dialog, so these three cannot
     * disagree.
     */
    private fun setCancelable(dialog: Dialog) {
        val cancelable: Boolean = webViewPopupParam?.cancelable ?: true
        MLog.info(TAG, "setCancelable cancel = $cancelable")
        setCancelable(cancelable)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    /**
     * Dim and background are independent. Dim comes from dimAlpha, while background comes from
     * backGroundColor combined with backGroundAlpha.
     */
    private fun setBackgroundAndColor(window: Window) {
        MLog.info(TAG, "setBackgroundAndColor dimAlpha:${webViewPopupParam?.dimAlpha} backGroundColor:${webViewPopupParam?.backGroundColor} ")
        // Values outside 0..1, or null, fall back to 0, which clears FLAG_DIM_BEHIND. For example,
        // 1.5 gives no dim, and 0.6 dims the content behind to 0.6.
        val dimAlpha = webViewPopupParam?.dimAlpha?.takeIf { it in 0f..1f } ?: 0f
        if (dimAlpha != 0f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dimAlpha)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        webViewPopupParam?.backGroundColor?.takeIf { it.isNotEmpty() }?.let {
            var colorStr = it
            // A bare hex such as "FF0000" is prefixed to "#FF0000" so Color.parseColor accepts it.
            // Strings that already contain '#' are passed through unchanged.
            if (!it.contains("#")) {
                colorStr = "#$colorStr"
            }
            var color = Color.parseColor(colorStr)
            // The alpha is scaled to 0..255 and truncated: 0.5 gives 127. A null or out-of-range
            // backGroundAlpha gives 0, so the colour is applied fully transparent.
            val alphaf: Int = webViewPopupParam?.backGroundAlpha?.takeIf { it in 0f..1f }?.let { (it * 255).toInt() } ?: 0
            // Anko's withAlpha replaces the colour's alpha byte with alphaf and keeps its RGB
            // bits.
            color = color.withAlpha(alphaf)
            val bgDrawable = ColorDrawable(color)
            window.setBackgroundDrawable(bgDrawable)
        } ?: kotlin.run {
            // With no background colour given, the window gets the app's transparent colour
            // resource, so only the web content and any dim show.
            val bgDrawable = ColorDrawable(resources.getColor(R.color.transparent))
            window.setBackgroundDrawable(bgDrawable)
        }
    }

    /**
     * The orientation at dialog creation time picks the landscape or portrait position block. A
     * null block yields full-size layout with right/bottom gravity and no custom animation.
     */
    private fun setSizeAndGravity(window: Window) {
        val pos = if (isLandscape()) webViewPopupParam?.landscape else webViewPopupParam?.portrait
        // Width and height share one sizeType. For example, with sizeType DP a width of 300
        // becomes 300dp in pixels, and a height of 0 becomes MATCH_PARENT.
        val width = getSize(pos?.width, pos?.sizeType, ViewGroup.LayoutParams.MATCH_PARENT)
        val height = getSize(pos?.height, pos?.sizeType, ViewGroup.LayoutParams.MATCH_PARENT)
        val horizontalGravity = getGravity(true, pos?.horizontalGravity)
        val verticalGravity = getGravity(false, pos?.verticalGravity)
        val animation = pos?.animationResId

        window.setLayout(width, height)
        // The two axis gravities do not overlap, so OR-ing them gives a combined gravity such as
        // LEFT|BOTTOM.
        window.setGravity(horizontalGravity or verticalGravity)
        animation?.let { window.setWindowAnimations(it) }
    }

    /**
     * The close button's handler is set up only when closeBtnParam.isShow is true. Within that, it
     * is changed only when iconResId is neither null nor -1; otherwise the button keeps the
     * visibility from the layout.
     */
    private fun setCloseBtn(rootView: View) {
        does(webViewPopupParam?.closeBtnParam?.isShow ?: false) {
            val closeBtnParam = webViewPopupParam?.closeBtnParam ?: return@does
            val closeBtn = rootView.findViewById<View>(R.id.close_btn)
            val iconResId = closeBtnParam.iconResId
            if (iconResId != null && iconResId != -1) {
                val tag = closeBtnParam.tag
                if (!TextUtils.isEmpty(tag)) {
                    closeBtn.tag = tag
                }
                closeBtn.setBackgroundResource(iconResId)
                // Marks the dismissal as a user click before dismissing, so onDismiss reports
                // isClickClose = true in its status event.
                closeBtn.setOnClickListener {
                    this.isClickClose = true
                    dismiss()
                }
                closeBtn.visibility = View.VISIBLE
            }
        }
    }

    private fun setTitleBar(rootView: View) {
        // Everything below runs only when withTitleBar is true. The title stub is inflated even
        // when no title text is set, which keeps the back and close views available.
        if (webViewPopupParam?.titleBarParam?.withTitleBar == true) {
            val titleBarParam = webViewPopupParam?.titleBarParam ?: return
            // The colour defaults to white and the size to 14sp. titleTextColor overrides the
            // colour only when non-empty, and titleTextSize overrides the size only when greater
            // than 0.
            var titleTextColor = Color.parseColor("#FFFFFF")
            //有title字段了, title默认展示
            rootView.findViewById<ViewStub>(R.id.vs_title).inflate()
            if (!TextUtils.isEmpty(titleBarParam.titleText)) {
                rootView.findViewById<TextView>(R.id.tv_webview_popup_title).text = titleBarParam.titleText
                if (!TextUtils.isEmpty(titleBarParam.titleTextColor)) {
                    titleTextColor = Color.parseColor(titleBarParam.titleTextColor)
                }
                rootView.findViewById<TextView>(R.id.tv_webview_popup_title).setTextColor(titleTextColor)
                var fontSize = 14f
                titleBarParam.titleTextSize?.takeIf { it > 0 }?.let { fontSize = it }
                rootView.findViewById<TextView>(R.id.tv_webview_popup_title).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                rootView.findViewById<TextView>(R.id.tv_webview_popup_title).visibility = View.VISIBLE
            } else {//没填title，但是需要展示title，那么什么都不展示
                rootView.findViewById<TextView>(R.id.tv_webview_popup_title).visibility = View.GONE
            }

            // The back and close icons follow the same rule as the close button: a null or -1
            // resource hides the view. Both dismiss the popup and record isClickClose.
            if (titleBarParam.backIconResId != null && titleBarParam.backIconResId != -1) {
                rootView.findViewById<TextView>(R.id.iv_webview_popup_back).setBackgroundResource(titleBarParam.backIconResId!!)
                rootView.findViewById<TextView>(R.id.iv_webview_popup_back).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.iv_webview_popup_back).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        this@WebViewPopupComponent.isClickClose = true
                        this@WebViewPopupComponent.dismiss()
                    }
                })
            } else {
                rootView.findViewById<TextView>(R.id.iv_webview_popup_back).visibility = View.GONE
            }

            if (titleBarParam.closeIconResId != null && titleBarParam.closeIconResId != -1) {
                rootView.findViewById<TextView>(R.id.iv_webview_popup_close).setBackgroundResource(titleBarParam.closeIconResId!!)
                rootView.findViewById<TextView>(R.id.iv_webview_popup_close).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.iv_webview_popup_close).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        this@WebViewPopupComponent.isClickClose = true
                        this@WebViewPopupComponent.dismiss()
                    }
                })
            } else {
                rootView.findViewById<TextView>(R.id.iv_webview_popup_close).visibility = View.GONE
            }

            //titlebar类型
            when (titleBarParam.titleBarType) {
                // LINEAR_CONTENT pushes web_container down with a 50dp top margin so the web
                // content starts below the title bar. Every other type leaves the container's
                // margins as they are. The margin is set only when the container sits in a
                // FrameLayout.
                WebViewPopupTitleBarParam.TitleBarType.LINEAR_CONTENT -> {
                    rootView.findViewById<FindFocusPosLayout>(R.id.web_container).apply {
                        val params = this.layoutParams
                        if (params is FrameLayout.LayoutParams) {
                            params.topMargin = DimensUtils.dip2pixel(this@WebViewPopupComponent.context, 50f)
                            this.layoutParams = params
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Converts a requested size to pixels; null or non-positive sizes return fillSize. For
     * example, DesignedPX 750 is halved to 375 and converted as dp. DP 200 becomes 200dp in
     * pixels, and PX or a null type returns the number unchanged.
     */
    protected fun getSize(size: Int?, sizeType: SizeType?, fillSize: Int): Int {
        if (size == null || size <= 0) {
            return fillSize
        }

        val type = sizeType ?: SizeType.PX
        return when(type) {
            SizeType.DesignedPX -> {
                DimensUtils.dip2pixel(context, size / 2.toFloat())
            }
            SizeType.DP -> {
                DimensUtils.dip2pixel(context, size.toFloat())
            }
            else -> {
                size
            }
        }
    }

    /**
     * Maps 0 to start, 1 to centre, and any other value, including null, to the far edge. For
     * example, horizontal null gives Gravity.RIGHT and vertical 0 gives Gravity.TOP.
     */
    protected fun getGravity(isHorizontalGravity: Boolean, value: Int?) : Int {
        return when(isHorizontalGravity) {
            true -> when(value) {
                0 -> Gravity.LEFT
                1 -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.RIGHT
            }
            false -> when(value) {
                0 -> Gravity.TOP
                1 -> Gravity.CENTER_VERTICAL
                else -> Gravity.BOTTOM
            }
        }
    }

    @Nullable
    override fun onCreateView(@NotNull inflater: LayoutInflater, @Nullable container: ViewGroup?,
                              @Nullable savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The popup layout supplies web_container, the close button and the title stub that the
        // setup calls below look up.
        val rootViewGroup = inflater.inflate(R.layout.layout_webview_popup, container, false)
        mWebViewContainer = rootViewGroup.findViewById(R.id.web_container)
        // The keyboard listener is attached before the title bar changes web_container's margin.
        // The listener only moves the container through translationY, so the two changes do not
        // conflict.
        rootViewGroup?.apply {
            initKeyboardListener(this)
            setTitleBar(this)
            setCloseBtn(this)
        }
        // The web view fragment is added after the views exist, since it goes into
        // R.id.web_container through the child fragment manager.
        initWebView()

        // An "opened" status is posted only when a non-empty from is given. onDismiss posts the
        // matching "closed" status under the same condition.
        if (!TextUtils.isEmpty(webViewPopupParam?.from)) {
            RxBus.getDefault().post(WeviewPopupDialogStatus(webViewPopupParam?.from, true))
        }
        return rootViewGroup
    }

    private fun initKeyboardListener(rootView: View) {
        val softKeyboardStateHelper = SoftKeyboardStateHelper(rootView)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                MLog.debug(TAG, "onSoftKeyboardOpened: $keyboardHeightInPx")
                // While the keyboard is open, the container is shifted by translationY rather than
                // resized. Closing the keyboard resets the shift to 0.
                mWebViewContainer?.translationY = getTransValueWhenKeyboardShow(keyboardHeightInPx)
            }

            override fun onSoftKeyboardClosed() {
                MLog.debug(TAG, "onSoftKeyboardClosed")
                mWebViewContainer?.translationY = 0f
            }
        })
    }

    /**
     * Returns a non-positive shift from the last touch Y on the container. A negative touch Y
     * shifts by the full keyboard height. Example: screen 2000, keyboard 800, touch 1500, status
     * bar 60, not fullscreen gives topDis 1440. The space below the touch, 500, is not more than
     * 800, and topDis is at least 800, so the result is -850. A touch at 700 leaves 1300 below it,
     * so the result is 0.
     */
    private fun getTransValueWhenKeyboardShow(keyboardHeight: Int): Float {
        var focusYPos = mWebViewContainer?.getLastTouchY() ?: 0f
        MLog.debug(TAG, "getTransValueWhenKeyboardShow:$focusYPos")

        if (focusYPos < 0) {
            return -keyboardHeight.toFloat()
        }
        var statusHeight = DimensUtils.getStatusBarHeight(context)
        var isFullscreen = isActivityFullScreen()
        // In a fullscreen activity the touch Y already measures from the screen top. Otherwise the
        // status bar height is subtracted before comparing with the keyboard height.
        val topDis = if (isFullscreen) focusYPos else (focusYPos - statusHeight)
        if (ResolutionUtils.getScreenHeight(context) - focusYPos > keyboardHeight) {//输入框焦点未被键盘遮挡
            return 0f
        } else {
            return if (topDis >= keyboardHeight) {
                //焦点上方空间足够，整体上移键盘高度
                -keyboardHeight.toFloat() - 50
            } else {
                -(topDis - 100).coerceAtLeast(0f)
            }
        }
    }

    /**
     * The host activity's FLAG_FULLSCREEN window flag decides this. A missing activity, window or
     * attributes counts as not fullscreen.
     */
    private fun isActivityFullScreen(): Boolean {
        val activity = activity ?: return false
        val window = activity.window ?: return false
        val attributes = window.attributes ?: return false
        val flags = attributes.flags
        return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    /**
     * The URL comes only from the param. If no web view fragment can be created, nothing is added
     * and the container stays empty.
     */
    private fun initWebView() {
        mUrl = webViewPopupParam?.url
        MLog.info(TAG, "initWebView, url: %s", mUrl)
        // commitAllowingStateLoss lets the add go through even if the host state has already been
        // saved.
        getOrCreateWebViewFragment(mUrl)?.let {
            childFragmentManager.beginTransaction().apply {
                add(R.id.web_container, it)
            }.commitAllowingStateLoss()
        }
    }

    /**
     * The fragment is created only when WebViewFragmentApi is registered with CoreApiManager, and
     * it is asked for with the fixed flags (true, null, false). Otherwise both the return value
     * and mWebViewFragmentInterface stay null.
     */
    private fun getOrCreateWebViewFragment(url: String?): BaseLinkFragment<*, *>? {
        var wvFragment: BaseLinkFragment<*, *>? = null
        if (CoreApiManager.getInstance().getApi(WebViewFragmentApi::class.java) != null) {
            wvFragment = (CoreApiManager.getInstance()
                .getApi(WebViewFragmentApi::class.java) as WebViewFragmentApi).createWebViewFragment(
                url, true, null, false
            )
            // The created fragment is expected to implement IWebViewFragmentInterface. The event
            // listener stored by show is forwarded to it here.
            mWebViewFragmentInterface = wvFragment as IWebViewFragmentInterface?
            mWebViewFragmentInterface?.setWebViewEventLister(iWebViewEventListener)
        }
        return wvFragment
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the dismiss listener hears
        // onWebComponentShow again after the popup returns from the background.
        mDismissListener?.onWebComponentShow(this)
    }

    override fun onDismiss(@NotNull dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared right after being notified, so a second onDismiss does not
        // notify it again.
        mDismissListener?.onDismiss(this)
        mDismissListener = null
        if (!TextUtils.isEmpty(webViewPopupParam?.from)) {
            // The closing status carries whether a close or back button caused the dismissal.
            // isClickClose is reset only in this branch, when from is non-empty.
            RxBus.getDefault().post(WeviewPopupDialogStatus(webViewPopupParam?.from, false, isClickClose))
            isClickClose = false
        }
    }

    @Nullable
    override fun getPopupComponent(): PopupComponent? {
        return this
    }

    @Nullable
    override fun getWebViewInterface(): IWebViewFragmentInterface? {
        return mWebViewFragmentInterface
    }

    /**
     * Dismisses the popup when an IAuthClient_onKickOff event arrives. dismissAllowingStateLoss
     * avoids the exception dismiss would raise if the host state was already saved.
     */
    @BusEvent
    fun onKickOff(@NotNull busEventArgs: IAuthClient_onKickOff_EventArgs) {
        MLog.info(TAG, "onKickOff")
        this.dismissAllowingStateLoss()
    }

    /**
     * Any DismissPopupWebEventArgs closes this popup with a plain dismiss. The event's contents
     * are not checked.
     */
    @BusEvent
    fun onDismissPopupWebComponent(@NotNull busEventArgs: DismissPopupWebEventArgs) {
        dismiss()
    }

    /**
     * Read at dialog creation to choose the position block. A later rotation does not re-run
     * setSizeAndGravity here.
     */
    protected fun isLandscape(): Boolean {
        val configuration = resources?.configuration
        return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isOnePlus(): Boolean {
        val s = Build.MANUFACTURER
        // Compares the lowercased Build.MANUFACTURER with a fixed name; the result only adds the
        // fullscreen flag in onCreateDialog.
        return "oneplus" == s.lowercase(Locale.getDefault())
    }

    override fun onEventBind() {
        super.onEventBind()
        if (mEventBinder == null) {
            mEventBinder = `WebViewPopupComponent$$EventBinder`()
        }
        mEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mEventBinder?.unBindEvent()
    }

    companion object {
        private const val TAG = "WebViewPopupComponent"
        private const val WEB_VIEW_POPUP_PARAM = "WebViewPopupParam"

        /**
         * Removes whatever fragment is registered under the shared TAG in this activity, without
         * forcing pending transactions to run.
         */
        fun close(@NotNull activity: FragmentActivity) {
            removeComponent(activity, activity.supportFragmentManager,
                TAG, false)
        }

        /**
         * Chooses ExitCollapseWebPopupComponent when isSpecialExitAnim is set, and
         * WebViewPopupComponent otherwise. The dismiss listener is attached only when the result
         * is a WebViewPopupComponent. Any other result is returned through a safe cast, which may
         * be null.
         */
        @Nullable
        fun show(@Nullable activity: Activity?, @NotNull webViewPopupParam: WebViewPopupParam,
                 @Nullable dismissListener: IWebViewPopupDismissListener?
        ): IWebViewPopupWrapperInterface? {
            val bundle = Bundle().apply {
                putSerializable(WEB_VIEW_POPUP_PARAM, webViewPopupParam)
            }
            //是否需要显示特殊带收缩功能的动画
            val clazz = if (webViewPopupParam.isSpecialExitAnim) {
                ExitCollapseWebPopupComponent::class.java
            } else {
                WebViewPopupComponent::class.java
            }
            // All show overloads share TAG, so an already present popup under that tag is reused.
            // In that case the new param is merged into its arguments, not shown as a second
            // dialog.
            var component = showPopupComponent(activity, bundle,
                clazz, TAG)

            if (component is WebViewPopupComponent) {
                component.mDismissListener = dismissListener
                return component
            } else {
                return (component as?IWebViewPopupWrapperInterface)
            }

        }
        /**
         * Same as the overload above, but also stores an IWebViewEventListener that
         * getOrCreateWebViewFragment forwards to the web view fragment.
         */
        @Nullable
        fun show(@Nullable activity: Activity?, @NotNull webViewPopupParam: WebViewPopupParam,
                 @Nullable dismissListener: IWebViewPopupDismissListener?,
                iWebViewEventListener: IWebViewEventListener?
        ): IWebViewPopupWrapperInterface? {
            val bundle = Bundle().apply {
                putSerializable(WEB_VIEW_POPUP_PARAM, webViewPopupParam)
            }
            //是否需要显示特殊带收缩功能的动画
            val clazz = if (webViewPopupParam.isSpecialExitAnim) {
                ExitCollapseWebPopupComponent::class.java
            } else {
                WebViewPopupComponent::class.java
            }
            var component = showPopupComponent(activity, bundle,
                clazz, TAG)

            if (component is WebViewPopupComponent) {
                component.mDismissListener = dismissListener
                // For a new component, DialogFragment.show commits asynchronously, so these
                // assignments land before onCreateView creates the web view fragment.
                component.iWebViewEventListener = iWebViewEventListener
                return component
            } else {
                return (component as?IWebViewPopupWrapperInterface)
            }

        }

        //传入指定的PopupComponent
        @Nullable
        fun show(@Nullable activity: Activity?, @Nullable cls: Class<out PopupComponent>?,
                 @NotNull webViewPopupParam: WebViewPopupParam,
                @Nullable dismissListener: IWebViewPopupDismissListener?): IWebViewPopupWrapperInterface? {
            // Lets the caller pick the PopupComponent class. A null cls makes showPopupComponent
            // return null without showing anything.
            val bundle = Bundle().apply {
                putSerializable(WEB_VIEW_POPUP_PARAM, webViewPopupParam)
            }
            val component = showPopupComponent(activity, bundle, cls,
                TAG)
            if (component is WebViewPopupComponent) {
                component.mDismissListener = dismissListener
                return component
            } else {
                return (component as?IWebViewPopupWrapperInterface)
            }
        }

//         @param act      Reference to your activity (or call context)
//         @param bundle   Optional Bundle that can be passed to the fragment being launched
//         @param cls      Class of the PopupComponent to launch
//         @param tag      Tag used to identify launched {@link androidx.fragment.app.Fragment}
//         @return PopupComponent that was launched
        private fun showPopupComponent(act: Activity?, bundle: Bundle?, cls: Class<out PopupComponent>?,
                                       tag: String): PopupComponent? {
            // Returns null for a missing or finishing activity, a destroyed one on API 17 and up,
            // or an activity that is not a FragmentActivity.
            if (act == null || act.isFinishing) {
                return null
            }
            if (act is FragmentActivity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed) {
                    return null
                }
                val manager = act.supportFragmentManager
                if (cls != null) {
                    var reused = false
                    var newInstance: Fragment? = null
                    // Looking up by tag allows reuse. If a fragment that is not a PopupComponent
                    // already holds the tag, the call gives up and returns null instead of
                    // replacing it.
                    val foundFragment = manager.findFragmentByTag(tag)

                    //Don't reuse fragment if not PopupComponent
                    if (foundFragment != null && foundFragment !is PopupComponent) {
                        return null
                    } else if (foundFragment != null) {
                        newInstance = foundFragment
                        reused = true
                    }

                    if (!reused) {
                        if (bundle != null) {
                            // Fragment.instantiate creates the class by its canonical name and,
                            // when given, sets the bundle as its arguments.
                            newInstance = Fragment.instantiate(act, cls.canonicalName, bundle)
                        } else {
                            newInstance = Fragment.instantiate(act, cls.canonicalName)
                        }
                    }
                    // The bundle is merged again into whatever arguments the fragment has. This
                    // matters for a reused fragment; nothing is merged if it has no arguments.
                    if (bundle != null) {
                        newInstance!!.arguments?.putAll(bundle)
                    }
                    // A fragment that is already added is only returned, not shown again.
                    if (!newInstance!!.isAdded) {
                        (newInstance as PopupComponent).show(manager, tag)
                    }
                    return newInstance as PopupComponent
                }
            }
            return null
        }

        /**
         *
         * @param act Reference to the host Activity
         * @param manager FragmentManager to take action upon
         * @param tag Tag to search for
         * @param executePendingTransactions Execute pending Fragment transactions after removal
         * @return Fragment that was removed, if any
         */
        private fun removeComponent(act: Activity?, manager: FragmentManager?, tag: String?,
                                    executePendingTransactions: Boolean): Fragment? {
            if (act == null || act.isFinishing) {
                return null
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed) {
                return null
            }
            if (manager == null || tag == null) {
                return null
            }
            // An ExitCollapseWebPopupComponent is closed through dismiss() rather than a raw
            // remove. Any other fragment under the tag is removed directly with
            // commitAllowingStateLoss.
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is ExitCollapseWebPopupComponent) {
                fragment.dismiss()
                return fragment
            }
            val transaction = manager.beginTransaction()
            if (fragment != null) {
                transaction.remove(fragment).commitAllowingStateLoss()
            }
            // Pending transactions are flushed only when requested and a fragment was found. close
            // passes false, so removal runs asynchronously.
            if (fragment != null && executePendingTransactions) {
                manager.executePendingTransactions()
            }
            return fragment
        }
    }
}
