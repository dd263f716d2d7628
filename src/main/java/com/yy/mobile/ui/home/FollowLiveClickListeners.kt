package com.yy.mobile.ui.home

import android.view.View

import com.yy.mobile.ui.utils.NavigationUtils

/** A click on a not-living row of the follow tab opens the anchor's person page. */
class FollowLiveNotLivingClickListener(
    private val holder: FollowLiveNotLivingViewBinder.ViewHolder,
    private val item: FollowLiveItemEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A row whose uid was missing or unparsable carries 0, and that 0 is passed on unchecked.
        NavigationUtils.toPersonPage(holder.itemView.context, item.uid)
    }
}

/** A click on a row of the not-living detail page opens the user's person page. */
class FollowLiveNotLivingDetailRootClickListener(
    private val holder: FollowLiveNotLivingDetailViewBinder.ViewHolder,
    private val item: FollowLiveNotLivingDetailEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same as the follow-tab row: uid 0 from an unparsable row is passed on unchecked.
        NavigationUtils.toPersonPage(holder.itemView.context, item.uid)
    }
}
