/*
 * A paged list of followed users who are not live. Requests go to the follow core, and answers
 * arrive on RxBus as success or error events, observed on the main thread. Each success event
 * carries every row loaded so far, so the adapter is replaced rather than appended to. Reaching
 * the list's end asks for the next page until the event marks the end, with one request in flight
 * at a time.
 */
package com.yy.mobile.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory

import io.reactivex.android.schedulers.AndroidSchedulers

import me.drakeet.multitype.MultiTypeAdapter

/**
 * The followed users who are not live, page by page: the next page is asked for when the list is
 * scrolled to its end, until the server marks the end.
 */
@Route(path = "/Follow/NotLivingDetail", name = "暂未开播详细页")
class FollowLiveNotLivingDetailActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "FollowLiveNotLivingDetailActivity"
    }

    private val mAdapter = MultiTypeAdapter()
    /**
     * Copied from each success event; once true, scrolling requests nothing more.
     */
    private var mIsEnd = false
    /**
     * Set by request and cleared by both result handlers, so scroll events during a request do not
     * stack more requests.
     */
    private var mLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_not_living_detail)
        findViewById<SimpleTitleBar>(R.id.follow_not_living_title_bar).apply {
            setTitlte(getString(R.string.follow_not_living_title))
            setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener { finish() })
        }
        mAdapter.register(FollowLiveNotLivingDetailEntity::class.java, FollowLiveNotLivingDetailViewBinder())
        findViewById<RecyclerView>(R.id.follow_not_living_list).apply {
            layoutManager = LinearLayoutManager(this@FollowLiveNotLivingDetailActivity)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires when the list cannot scroll further down; with a short first page that
                    // happens on the first scroll event too.
                    if (!recyclerView.canScrollVertically(1) && !mIsEnd && !mLoading) {
                        request(true)
                    }
                }
            })
        }
        // Results are moved to the main thread before touching the adapter and views; errors in
        // the stream itself are only logged.
        RxBus.getDefault().register(RequestFollowLiveNotLivingDetailSuccessEvent::class.java, this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onListResult(it) }, { MLog.error(TAG, "not living list error: $it") })
        RxBus.getDefault().register(RequestFollowLiveNotLivingDetailErrorEvent::class.java, this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onListError() }, { MLog.error(TAG, "not living list error: $it") })
        // The first request has isLoadMore false and starts from the first page.
        request(false)
    }

    /**
     * Sets the loading flag before asking the core; if the core is unavailable the flag stays set
     * and no further page is requested.
     */
    private fun request(isLoadMore: Boolean) {
        mLoading = true
        CoreFactory.getCore(IFollowCore::class.java)?.requestFollowNotLiving(isLoadMore)
    }

    private fun onListResult(event: RequestFollowLiveNotLivingDetailSuccessEvent) {
        MLog.info(TAG, "not living size: ${event.list.size}, isEnd: ${event.isEnd}")
        mLoading = false
        mIsEnd = event.isEnd
        // The list is copied into a new ArrayList before being set as the adapter's items.
        mAdapter.setItems(ArrayList<Any>(event.list))
        mAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.follow_not_living_empty).visibility =
            if (event.list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A failed page keeps the rows already shown, and the empty text appears only when nothing has
     * loaded.
     */
    private fun onListError() {
        mLoading = false
        if (mAdapter.itemCount == 0) {
            findViewById<TextView>(R.id.follow_not_living_empty).visibility = View.VISIBLE
        }
    }
}
