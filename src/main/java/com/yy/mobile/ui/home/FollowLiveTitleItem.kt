package com.yy.mobile.ui.home

import android.view.View

/**
 * A section header of the follow tab; the arrow shows when isShowMore, and a click goes to the
 * listener, if any.
 */
class FollowLiveTitleItem(
    val title: String,
    val isShowMore: Boolean = false,
    val onClickListener: View.OnClickListener? = null
)
