package com.yy.mobile.ui.home

/**
 * The "publish a moment" row at the top of the follow moments.
 */
class FollowMomentPublishMomentItem
