/*
 * Shows a user's live replays as a paged list in a MultiTypeAdapter and adds a NoMoreInfo footer
 * once the last page arrives. Paging state lives in reqSizeOffset. A value of zero rebuilds the
 * list, and each result advances it by the number of replays received. A successful delete event
 * from the bus resets the offset and reloads the list.
 */
package com.yy.mobile.ui.profile.view

import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs
import com.yy.mobile.ui.profile.presenter.ReplayPresenter
import com.yy.mobile.ui.profile.user.NoMoreDataViewBinder
import com.yy.mobile.ui.profile.user.NoMoreInfo
import com.yymobile.core.mobilelive.AnchorReplayInfo

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 个人页-开播回看页
 */
@RouteDoc(minVer = "7.16.0", desc = "个人页直播回放", eg = " yymobile://PersonPage/Replay")
@DelegateBind(presenter = ReplayPresenter::class)
@Route(path = "/PersonPage/Replay", name = "回放")
class ReplayFragment : BaseRequestFragment<ReplayPresenter, IReplayView>(), IReplayView {

    private var recyclerView: HolderDetectorRecycleView? = null

    private val adapter = MultiTypeAdapter()
    private val items = Items()

    private var mEventBinder: `ReplayFragment$$EventBinder`? = null

    override fun onRequestResult(data: AnchorReplayInfo?) {
        // An offset of zero marks a first page or a reload, so earlier items are dropped rather
        // than appended to.
        if (reqSizeOffset == 0) {
            items.clear()
        }
        items.addAll(data!!.replayList)
        // Adding the footer and turning off load-more together stop the list from requesting past
        // the last page.
        if (data.isLastPage()) {
            items.add(NoMoreInfo())
            enableLoadMore(false)
        }
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
        // For example, an offset of 0 and a page of 15 replays make 15 the next request's offset.
        reqSizeOffset += data.replayList.size
    }

    override fun getContentView(): View? {
        // Every item class placed in items must be registered here, or the adapter cannot bind it.
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_auto_play_recycle_view, null) as HolderDetectorRecycleView?

        adapter.register(AnchorReplayInfo.AnchorReplayPageInfo::class.java, ReplayViewBinder())
        adapter.register(NoMoreInfo::class.java, NoMoreDataViewBinder())
        recyclerView?.setAdapter(adapter)
        recyclerView?.setRefreshLayout(refreshLayout)
        // Syncs the list with the fragment's visibility when the view is created. Later changes
        // arrive through onVisibleChange.
        recyclerView?.onVisibleChange(visible)
        return recyclerView
    }

    override fun getErrorTipContent(): String {
        return "暂无回放\n去看看其他内容吧~"
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        recyclerView?.onVisibleChange(visible)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        recyclerView?.stopDetect()
    }

    @BusEvent
    fun onDeleteReplayRsp(args: IMobileLiveClient_onDeleteMobileLiveReplayHistories_EventArgs) {
        if (args.getResult() == 0) {
            // Only a zero result reloads. Resetting the offset first makes onRequestResult clear
            // the old list.
            reqSizeOffset = 0
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView?.onDestroy()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = `ReplayFragment$$EventBinder`()
        }
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mEventBinder?.unBindEvent()
    }

    companion object {
        const val TAG = "ReplayFragment"
    }
}
