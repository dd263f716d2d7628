/*
 * Shows the user's liked anchors of face-value matching as a paged list and lets the user un-like
 * them. The presenter fetches pages and reports back through the contract's View callbacks, which
 * fill the shared anchor list and redraw the adapter. Scrolling to the bottom asks for the next
 * page only while a first page exists, no load is running and the last page has not arrived. A
 * row's click and un-like button go back to the presenter, and its un-like result removes the
 * anchor locally.
 */
package com.yy.mobile.ui.facevalue.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.SimpleTitleBar

/**
 * The anchors the user liked in face-value matching (login needed): a row opens the live room
 * when the anchor is live, else the person page; "un-like" takes the anchor off the list.
 */
@Route(path = "/FaceScoreMatch/FavoriteAnchor", name = "颜值匹配喜欢主播页面", extras = 1)
class FavoriteAnchorActivity : BaseActivityKt(), FavoriteAnchorContract.View {

    /**
     * Created with the activity; it is attached in onCreate and detached in onDestroy, so
     * callbacks reach this view only between those two calls.
     */
    private val mPresenter = FavoriteAnchorPresenter()
    private val mAnchors = mutableListOf<Beauty.AnchorInfo>()
    private val mAdapter = AnchorAdapter()
    /**
     * Set from each page's isLastPage; once true, scrolling asks for no further page.
     */
    private var mIsLastPage = false
    /**
     * Set before each request and cleared by every result callback, so one scroll-end fires one
     * load-more rather than one per scroll event.
     */
    private var mLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_anchor)
        findViewById<SimpleTitleBar>(R.id.favorite_anchor_title_bar).apply {
            setTitlte(getString(R.string.favorite_anchor_title))
            setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener { finish() })
        }
        findViewById<RecyclerView>(R.id.favorite_anchor_list).apply {
            layoutManager = LinearLayoutManager(this@FavoriteAnchorActivity)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false when the list cannot move further down. The
                    // non-empty check keeps load-more from running before the first page or after
                    // an empty result.
                    if (!recyclerView.canScrollVertically(1) && !mIsLastPage && !mLoading && mAnchors.isNotEmpty()) {
                        mLoading = true
                        mPresenter.requestLoadMore()
                    }
                }
            })
        }
        // The view is attached before the first request so the presenter's answer has somewhere to
        // go.
        mPresenter.attachView(this)
        mLoading = true
        mPresenter.requestData()
    }

    /**
     * Detaching first stops late presenter results from touching views that are being torn down.
     */
    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Clears the list as well as showing the empty text, so stale rows from an earlier page do not
     * stay under the empty message.
     */
    override fun showNoDataView() {
        mLoading = false
        mAnchors.clear()
        mAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.favorite_anchor_empty).visibility = View.VISIBLE
    }

    /**
     * A refresh is a load-more onto an emptied list. The shared path sets the flags, appends the
     * rows and toggles the empty text.
     */
    override fun finishRefresh(anchors: MutableList<Beauty.AnchorInfo>, isLastPage: Boolean) {
        mAnchors.clear()
        finishLoadMore(anchors, isLastPage)
    }

    override fun finishLoadMore(anchors: MutableList<Beauty.AnchorInfo>, isLastPage: Boolean) {
        mLoading = false
        mIsLastPage = isLastPage
        mAnchors.addAll(anchors)
        mAdapter.notifyDataSetChanged()
        // The empty text follows the whole list, not this page, so an empty later page keeps the
        // earlier rows visible.
        findViewById<TextView>(R.id.favorite_anchor_empty).visibility =
            if (mAnchors.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * On failure the list is left as it was and only a toast is shown. On success every row with
     * that uid is removed, duplicates included.
     */
    override fun onDislikeResult(anchorUid: Long, success: Boolean) {
        if (!success) {
            SingleToastUtil.showToast(R.string.favorite_anchor_dislike_failed)
            return
        }
        mAnchors.removeAll { it.uid == anchorUid }
        mAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.favorite_anchor_empty).visibility =
            if (mAnchors.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class AnchorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.favorite_anchor_avatar)
        val name: TextView = itemView.findViewById(R.id.favorite_anchor_name)
        val living: TextView = itemView.findViewById(R.id.favorite_anchor_living)
        val dislike: Button = itemView.findViewById(R.id.favorite_anchor_dislike)
    }

    private inner class AnchorAdapter : RecyclerView.Adapter<AnchorHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorHolder =
            AnchorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_anchor, parent, false))

        override fun getItemCount(): Int = mAnchors.size

        override fun onBindViewHolder(holder: AnchorHolder, position: Int) {
            val anchor = mAnchors[position]
            holder.name.text = anchor.name
            // Only living == 1 counts as live, for both the badge and the click target; any other
            // value is treated as not live.
            holder.living.visibility = if (anchor.living == 1) View.VISIBLE else View.GONE
            Glide.with(holder.avatar).load(anchor.avatar).into(holder.avatar)
            // The listener captures this row's anchor at bind time, so a recycled holder gets the
            // new anchor when it is bound again.
            holder.itemView.setOnClickListener {
                if (anchor.living == 1) {
                    mPresenter.toLivingChannel(this@FavoriteAnchorActivity, anchor.sid, anchor.ssid)
                } else {
                    mPresenter.toPersonPage(this@FavoriteAnchorActivity, anchor.uid)
                }
            }
            holder.dislike.setOnClickListener { mPresenter.dislikeAnchor(anchor.uid) }
        }
    }
}
