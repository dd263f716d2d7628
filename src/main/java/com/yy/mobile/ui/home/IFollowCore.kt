package com.yy.mobile.ui.home

/**
 * Asks the server for the followed anchors, living and not living; the results are posted on the
 * bus (RequestFollowLiveSuccessEvent and the like).
 */
interface IFollowCore {
    /**
     * Returns nothing; the results come as bus events.
     */
    fun requestFollowLive(isLoadMore: Boolean)

    fun requestFollowNotLiving(isLoadMore: Boolean)
}
