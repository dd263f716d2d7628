/*
 * Registered with Darts as the implementation of IWebViewPopupCore, this class holds no state and
 * forwards every show and close request to WebViewPopupComponent's static helpers. The overloads
 * differ only in which optional listeners or component class they pass along.
 */
package com.yy.mobile.ui.common.core

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.common.WebViewPopupComponent
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener
import com.yymobile.core.AbstractBaseCore
import com.yymobile.core.webview.popup.IWebViewPopupCore
import com.yymobile.core.webview.popup.IWebViewPopupDismissListener
import com.yymobile.core.webview.popup.IWebViewPopupWrapperInterface
import com.yymobile.core.webview.popup.WebViewPopupParam

@DartsRegister(dependent = IWebViewPopupCore::class)
class WebViewPopupCoreImpl : AbstractBaseCore(), IWebViewPopupCore {

    /**
     * The interface entry point forwards a null dismiss listener, so callers through the interface
     * get no dismissal callback.
     */
    override fun showWebViewPopupComponent(activity: Activity?, webViewPopupParam: WebViewPopupParam): IWebViewPopupWrapperInterface? {
        return showWebViewPopupComponent(activity, webViewPopupParam, null)
    }

    /**
     * This is the only overload that passes an IWebViewEventListener on to show.
     */
    fun showWebViewPopupComponent(activity: Activity?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?, iWebViewEventListener: IWebViewEventListener?): IWebViewPopupWrapperInterface? {
        return WebViewPopupComponent.show(activity, webViewPopupParam, dismissListener, iWebViewEventListener)
    }

    fun showWebViewPopupComponent(activity: Activity?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): IWebViewPopupWrapperInterface? {
        return WebViewPopupComponent.show(activity, webViewPopupParam, dismissListener)
    }

    /**
     * It also hands cls, a PopupComponent subclass, to show unchanged.
     */
    fun showWebViewPopupComponent(activity: Activity?, cls: Class<out PopupComponent>?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): IWebViewPopupWrapperInterface? {
        return WebViewPopupComponent.show(activity, cls, webViewPopupParam, dismissListener)
    }

    /**
     * Close is keyed only by the FragmentActivity, and close's result is returned as is.
     */
    override fun closeWebViewPopupComponent(activity: FragmentActivity) {
        return WebViewPopupComponent.close(activity)
    }
}
