package com.yy.mobile.ui.share

import android.app.Activity
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.share.ShareRequest

/**
 * Share helpers of the plug-in's share panel.
 */
class ShareCore private constructor() {

    companion object {
        /**
         * A single instance, created on first use.
         */
        private val INSTANCE by lazy { ShareCore() }

        fun get(): ShareCore = INSTANCE
    }

    /**
     * Lets the share panel offer the user's IM friends as well (its IM tab); only a signed-in user
     * has friends to share to.
     */
    fun addImFriendsShare(activity: Activity?, request: ShareRequest) {
        // A null activity or a signed-out user leaves the request's tab unchanged.
        if (activity != null && LoginUtil.isLogined()) {
            request.shareTab = ShareRequest.ShareTab.IM
        }
    }
}
