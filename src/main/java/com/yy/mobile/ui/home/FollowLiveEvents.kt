package com.yy.mobile.ui.home

/** The followed anchors' first page, or the living rows of a further page added to it. */
class RequestFollowLiveSuccessEvent(val entity: FollowLiveEntity, val isEnd: Boolean, val isLoadMore: Boolean)

/** The follow-live request failed. */
class RequestFollowLiveErrorEvent

/** The followed users who are not live, all pages loaded so far. */
class RequestFollowLiveNotLivingDetailSuccessEvent(
    val list: MutableList<FollowLiveNotLivingDetailEntity>,
    val isEnd: Boolean,
    val isLoadMore: Boolean
)

/** The not-living list request failed. */
class RequestFollowLiveNotLivingDetailErrorEvent
