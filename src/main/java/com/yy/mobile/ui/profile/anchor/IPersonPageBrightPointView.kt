package com.yy.mobile.ui.profile.anchor

import com.yy.mobile.ui.profile.view.IRequestStatusView

/**
 * The person page's bright-point list; isEnd tells that no further page exists.
 */
interface IPersonPageBrightPointView : IRequestStatusView {
    /**
     * Called once per loaded page; data holds only that page's points, and the view appends them
     * itself.
     */
    fun onRequestResult(data: MutableList<PersonPageBrightPointEntity>, isEnd: Boolean)
}
