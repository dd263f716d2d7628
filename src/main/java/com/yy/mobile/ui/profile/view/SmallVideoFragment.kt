/*
 * Shows a profile's small videos as a two-column staggered grid that grows page by page.
 * getContentView builds the list and its adapter, and the request base class feeds each page to
 * onRequestResult. reqSizeOffset counts the entries loaded so far. Deletion events reach
 * onPlayVideoDeleted through the event binder, which is attached in onEventBind and detached in
 * onEventUnBind, and WorkItemDecoration spaces the cells.
 */
package com.yy.mobile.ui.profile.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.bumptech.glide.Glide
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IShenquClient_onPlayVideoDeleted_EventArgs
import com.yy.mobile.ui.profile.adapter.SmallVideoAdapter
import com.yy.mobile.ui.profile.model.BaseModel
import com.yy.mobile.ui.profile.model.SmallVideoModel
import com.yy.mobile.ui.profile.presenter.SmallVideoPresenter
import com.yy.mobile.ui.utils.DensityUtil
import com.yy.mobile.util.log.MLog

/**
 *Description 个人页面小视频列表
 */
@RouteDoc(desc = "个人页小视频", minVer = "7.16.0", eg = " yymobile://PersonPage/SmallVideo")
@DelegateBind(presenter = SmallVideoPresenter::class)
@Route(path = "/PersonPage/SmallVideo", name = "小视频")
class SmallVideoFragment : BaseRequestFragment<SmallVideoPresenter, ISmallVideoView>(), ISmallVideoView {
    companion object {
        private const val TAG = "SmallVideoFragment"
    }

    private var recyclerView: RecyclerView? = null
    private var mAdapter: SmallVideoAdapter? = null
    override fun getErrorTipContent(): String {
        return "暂无短视频\n去看看其他内容吧~"
    }

    /**
     * Without an attached Activity no adapter is created, so the returned list stays empty and
     * later results are ignored because mAdapter is null.
     */
    override fun getContentView(): View? {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recycle_view, null) as RecyclerView?
        val act = activity
        if (act != null) {
            mAdapter = SmallVideoAdapter(act, anchorUid, Glide.with(this))
            recyclerView?.adapter = mAdapter
            recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView?.addItemDecoration(WorkItemDecoration(act))
        }
        return recyclerView
    }


    /**
     * An offset of 0 means the first page, so old items are cleared before appending. Example:
     * with 20 items shown and 10 arriving, rows 20 to 29 are inserted and the offset becomes 30.
     * On the last page, load-more is turned off and a plain BaseModel entry is appended after the
     * data.
     */
    override fun onRequestResult(data: List<SmallVideoModel>?, isEnd: Boolean) {
        MLog.info(TAG, "load ok size = ${data?.size};isEnd =  $isEnd")
        if (data != null && mAdapter != null) {
            if (reqSizeOffset == 0) {//刷新数据
                mAdapter?.clear()
            }
            val lastCount = mAdapter?.itemCount!!
            mAdapter?.addData(data)
            mAdapter?.notifyItemRangeInserted(lastCount, data.size)
            reqSizeOffset += data.size
            if (isEnd) {
                enableLoadMore(false)
                mAdapter?.addItem(BaseModel())
            }
        }
    }

    @BusEvent
    fun onPlayVideoDeleted(busEventArgs: IShenquClient_onPlayVideoDeleted_EventArgs) {
        // A zero id names no video. Otherwise only the first SmallVideoModel with a matching resid
        // is removed. Its index is taken before the removal, so the notified position is the row
        // it occupied.
        val deleteVideo = busEventArgs.deleteVideo
        if (deleteVideo == 0L) {
            return
        }
        val shortVideoEntityList = mAdapter!!.allItem
        with(shortVideoEntityList.iterator()) {
            while (hasNext()) {
                val item = next()
                if (item is SmallVideoModel && deleteVideo == item.resid) {
                    val pos = shortVideoEntityList.indexOf(item)
                    remove()
                    mAdapter!!.notifyItemRemoved(pos)
                    MLog.info(TAG, "onPlayVideoDeleted: pos = $pos,resid = ${item.resid}")
                    return
                }
            }
        }
    }


    private var mEventBinder: EventBinder<SmallVideoFragment>? = null

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = `SmallVideoFragment$$EventBinder`()
        }
        mEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mEventBinder?.unBindEvent()
    }

    /**
     * Gives every cell 3dp at the bottom, 3dp on its outer edge and half of that, rounded down, on
     * its inner edge, so the gap between the two columns is about 3dp. At 3x density this is 9px
     * outer and 4px inner.
     */
    class WorkItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dp3: Int = DensityUtil.dip2px(context, 3f)
        private val dp1point5: Int = dp3 / 2
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos % 2 == 0) {//左边一列
                outRect.set(dp3, 0, dp1point5, dp3)
            } else {//右边一列
                outRect.set(dp1point5, 0, dp3, dp3)
            }
        }
    }
}
