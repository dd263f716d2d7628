/*
 * Shows a web popup as a full-screen transparent dialog and sizes its web container for the
 * current orientation. On dismissal it first shrinks the container toward a collapse point given
 * by the popup parameters, and closes only after that. Every dismiss path goes through the
 * two-step dismiss logic. The mDismissed flag sends the first request into the animation and later
 * requests straight to dismissAllowingStateLoss. The flag is reset on each attach, so a reused
 * fragment animates again.
 */
package com.yy.mobile.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.log.MLog
import com.yymobile.core.webview.popup.WebViewPopupParam

class ExitCollapseWebPopupComponent : WebViewPopupComponent() {
    companion object {
        private const val TAG = "ExitCollapseWebPopupComponent"
    }

    private var mWebViewContainer: ViewGroup? = null

    private var mAnimatorSet: AnimatorSet? = null

    /**
     * This is true once the exit animation has started or the popup has closed directly. It makes
     * the next dismiss call close the popup without animating.
     */
    private var mDismissed = false;

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mDismissed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 16973830)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            // A tap outside the web content dismisses the popup. When the popup is cancelable,
            // setWebView replaces this handler with one that asks for the animated exit.
            view.setOnClickListener {
                dismiss()
            }
            mWebViewContainer = view.findViewById(R.id.web_container)
            setWebView(view)
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            setWindowAnimations(0)
        }
        webViewPopupParam?.cancelable?.apply {
            if (this) {
                // The back key is consumed on both key down and key up, so the dialog's own cancel
                // never runs. Dismissal happens only on key up, and it uses the animated exit.
                dialog.setOnKeyListener { _, keyCode, event ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (event.action == KeyEvent.ACTION_UP) {
                                dismiss(true)
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
        return dialog
    }

    private fun setWebView(rootView: View) {
        if (isLandscape()) {
            webViewPopupParam?.landscape
        } else {
            webViewPopupParam?.portrait
        }.apply {
            if (this != null) {
                // Width and height come from the orientation's size and sizeType through getSize,
                // with MATCH_PARENT passed as the third argument. The container is then centered
                // in the root view.
                val param = FrameLayout.LayoutParams(getSize(width, sizeType, ViewGroup.LayoutParams.MATCH_PARENT),
                        getSize(height, sizeType, ViewGroup.LayoutParams.MATCH_PARENT))
                param.gravity = Gravity.CENTER
                mWebViewContainer?.layoutParams = param
            }
        }
        webViewPopupParam?.cancelable?.apply {
            if (this) {
                rootView.setOnClickListener { dismiss(true) }
            }
        }
    }

    private fun dismissAndAnim() {
        // A call made while the collapse animation is still running is ignored, so the animation
        // is never started twice.
        if (mAnimatorSet != null && mAnimatorSet!!.isRunning) {
            MLog.info(TAG, "dismissAndAnim animatorSet isRunning ")
            return
        }
        if (webViewPopupParam == null || mWebViewContainer == null) {
            MLog.error(TAG, "dismissAndAnim webViewPopupParam: " + webViewPopupParam + ", mWebViewContainer: " + mWebViewContainer + " ")
            super.dismiss()
        }
        webViewPopupParam?.let { param ->
            mWebViewContainer?.let {

                // The pivot is the center, so scaling to 0.2 shrinks the container around its
                // middle.
                it.pivotX = it.width.toFloat() / 2
                it.pivotY = it.height.toFloat() / 2
                // The end translation moves the container's center onto the collapse point. For
                // example, with x=100, width=400 and exitCollapseX=500, the end value is
                // 500-100-200=200, which moves the center from 300 to 500. The division width / 2
                // is integer division.
                val animX = ObjectAnimator.ofFloat(it, "TranslationX", 0F, param.exitCollapseX - it.x - it.width / 2)
                val animY = ObjectAnimator.ofFloat(it, "TranslationY", 0F, param.exitCollapseY - it.y - it.height / 2)

                val animScaleX = ObjectAnimator.ofFloat(it, "scaleX", 1F, 0.2F)
                val animScaleY = ObjectAnimator.ofFloat(it, "scaleY", 1F, 0.2F)
                mAnimatorSet = AnimatorSet()
                mAnimatorSet?.playTogether(animX, animY, animScaleX, animScaleY)
                mAnimatorSet?.duration = 250
                mAnimatorSet?.start()
                MLog.info(TAG, "dismissAndAnim from (${it.x - it.width / 2}, ${it.y - it.height / 2})" +
                        " to () ${param.exitCollapseX}, ${param.exitCollapseY}) ")
                mAnimatorSet?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        MLog.info(TAG, "onAnimationEnd ")
                        // mDismissed is already true here, so dismiss() reaches dismiss(true) and
                        // takes the dismissAllowingStateLoss branch, which actually closes the
                        // dialog.
                        dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // Stops a running collapse animation when the view is torn down.
        mAnimatorSet?.cancel()
        super.onDestroyView()
    }

    private fun dismiss(needExitAnim: Boolean) {
        MLog.info(TAG, "dismiss anim: $needExitAnim , mDismissed : $mDismissed")
        // Only the first request animates; any later call, and every call with needExitAnim false,
        // closes at once.
        if (needExitAnim && !mDismissed) {
            dismissAndAnim()
            mDismissed = true
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun dismiss() {
        // With no popup parameters there is no collapse target, so the first dismiss closes
        // immediately. When parameters are present, dismissal goes through dismiss(true).
        if (webViewPopupParam == null && !mDismissed) {
            mDismissed = true
            dismissAllowingStateLoss()
            return
        }
        dismiss(true)
    }
}
