package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

import android.content.Context

/**
 * Hands out the factories of this page's view models.
 */
object InjectorUtils {
    /**
     * Returns a new factory on every call.
     */
    fun provideOfficialActivityMsgViewModel(context: Context): OfficialActivityMsgViewModel.Factory {
        return OfficialActivityMsgViewModel.Factory()
    }
}
