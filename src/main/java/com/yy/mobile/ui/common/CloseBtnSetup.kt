/*
 * Sets up the web popup's close button once the popup's root view exists. When both the popup
 * param and its close param are present, it inflates the close-button stub. It then either shows
 * the button with the given icon, placed by screen fractions and wired to dismiss the component,
 * or hides it. It returns null when no close param applies.
 */
package com.yy.mobile.ui.common

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.widget.extend.safelyClicks
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.webview.popup.WebViewPopupParam

// Inflates the popup's close button and places it according to the close button params.
internal class CloseBtnSetup(private val component: WebViewPopupComponent, private val rootView: View) : Function0<Any?> {
    override fun invoke(): Any? {
        val webViewPopupParam: WebViewPopupParam? = component.webViewPopupParam

        if (webViewPopupParam == null) {
            return null
        }

        val closeBtnParam: WebViewPopupParam.WebViewPopupCloseParam? = webViewPopupParam.closeBtnParam

        if (closeBtnParam == null) {
            return null
        }

        // The stub is inflated whenever a close param exists, even when the button ends up hidden
        // below.
        val vsCloseBtn = rootView.findViewById<ViewStub>(R.id.vs_close_Btn)
        vsCloseBtn.inflate()

        if (closeBtnParam.closeIconResId != null) {
            val iconId: Int? = closeBtnParam.closeIconResId

            // An icon id of -1 skips this branch and falls through to hiding the button.
            if (iconId == null || iconId != -1.toInt()) {
                val closeBtn = rootView.findViewById<TextView>(R.id.iv_close_btn)
                closeBtn.setBackgroundResource(closeBtnParam.closeIconResId!!)
                closeBtn.visibility = View.VISIBLE

                val layoutParams = closeBtn.layoutParams
                if (layoutParams != null && layoutParams is FrameLayout.LayoutParams) {
                    // Margins are fractions of the screen size; with topMargin 0.1, a 2000px
                    // height and a 60px status bar, the top margin is 200 - 60 = 140px.
                    layoutParams.topMargin = (ScreenUtil.getInstance().heightPixels * closeBtnParam.topMargin - ScreenUtil.getStatusBarHeight()).toInt()
                    layoutParams.leftMargin = (ScreenUtil.getInstance().widthPixels * closeBtnParam.leftMargin).toInt()
                    closeBtn.layoutParams = layoutParams
                }

                return closeBtn.safelyClicks {
                    MLog.info("WebViewPopupComponent", "close click")
                    // Set before dismiss() is called, so the flag is already true while the
                    // component dismisses.
                    component.isClickClose = true
                    component.dismiss()
                }
            }
        }

        val closeBtn = rootView.findViewById<View>(R.id.iv_close_btn)
        closeBtn.visibility = View.GONE
        return closeBtn
    }
}
