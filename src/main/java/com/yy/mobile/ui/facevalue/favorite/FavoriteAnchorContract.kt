/*
 * Declares the two sides of the liked-anchors page. The presenter loads pages, un-likes anchors
 * and navigates. The view receives a first page, further pages, an empty result and each un-like's
 * outcome.
 */
package com.yy.mobile.ui.facevalue.favorite

import android.content.Context

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView

/**
 * The liked-anchors page of face-value matching: the list, page by page, and un-liking.
 */
interface FavoriteAnchorContract {

    interface View : MvpView {
        fun showNoDataView()

        /**
         * Replaces the whole list, where finishLoadMore appends; isLastPage tells the view to stop
         * asking for more.
         */
        fun finishRefresh(anchors: MutableList<Beauty.AnchorInfo>, isLastPage: Boolean)

        fun finishLoadMore(anchors: MutableList<Beauty.AnchorInfo>, isLastPage: Boolean)

        /**
         * Carries the uid back so the view can find the rows to drop once the un-like succeeds.
         */
        fun onDislikeResult(anchorUid: Long, success: Boolean)
    }

    abstract class Presenter<V : View> : MvpPresenter<V>() {
        abstract fun requestData()

        abstract fun requestLoadMore()

        abstract fun dislikeAnchor(anchorUid: Long)

        abstract fun toLivingChannel(context: Context, sid: Long, ssid: Long)

        abstract fun toPersonPage(context: Context, uid: Long)
    }
}
