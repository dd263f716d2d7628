/*
 * Keeps one in-memory flag for whether the share bubble was clicked, written and read through the
 * two accessors.
 */
package com.yy.mobile.ui.share

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.share.IShareViewCore
import com.yymobile.core.AbstractBaseCore

@DartsRegister(dependent = IShareViewCore::class)
class ShareViewCoreImpl : AbstractBaseCore(), IShareViewCore {
    /**
     * Starts false and is only changed by setShareBubbleClick.
     */
    private var isClickBubble = false

    fun setShareBubbleClick(isClick: Boolean) {
        isClickBubble = isClick
    }


    fun isShareBubbleClick(): Boolean {
        return isClickBubble
    }

    companion object {
        const val TAG = "ShareViewCoreImpl"
    }
}
