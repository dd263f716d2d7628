/*
 * Shows the anchor's bright points in a two-column staggered grid. The presenter is bound through
 * DelegateBind and answers through onRequestResult. Each answer uses the base class's
 * reqSizeOffset to choose between replacing and appending, then grows that offset by the answer's
 * size. An end answer turns load-more off.
 */
package com.yy.mobile.ui.profile.anchor

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.profile.view.BaseRequestFragment
import com.yy.mobile.ui.profile.view.SmallVideoFragment
import com.yy.mobile.util.log.MLog

import me.drakeet.multitype.MultiTypeAdapter

/**
 * The anchor's bright points (highlight videos) on the person page, two columns, page by page.
 */
@RouteDoc(desc = "个人页亮点", minVer = "7.16.0", eg = "yymobile://PersonPage/BrightPoint")
@DelegateBind(presenter = PersonPageBrightPointPresenter::class)
@Route(path = "/PersonPage/BrightPoint", name = "亮点")
class PersonPageBrightPointFragment :
    BaseRequestFragment<PersonPageBrightPointPresenter, IPersonPageBrightPointView>(), IPersonPageBrightPointView {

    companion object {
        private const val TAG = "PersonPageBrightPointFragment"
    }

    private val mAdapter = MultiTypeAdapter()
    private val mItems = mutableListOf<PersonPageBrightPointEntity>()

    override fun getErrorTipContent(): String {
        return "暂无亮点\n去看看其他内容吧~"
    }

    override fun getContentView(): View? {
        // Inflated without a parent; the layout's root is cast to RecyclerView.
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recycle_view, null) as RecyclerView
        mAdapter.register(PersonPageBrightPointEntity::class.java, PersonPageBrightPointViewBinder())
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The spacing decoration needs an activity, so none is added while the fragment is
        // detached.
        activity?.let { recyclerView.addItemDecoration(SmallVideoFragment.WorkItemDecoration(it)) }
        return recyclerView
    }

    override fun onRequestResult(data: MutableList<PersonPageBrightPointEntity>, isEnd: Boolean) {
        MLog.info(TAG, "load ok size = ${data.size}; isEnd = $isEnd")
        // An offset of 0 is a fresh load, which replaces what was shown.
        if (reqSizeOffset == 0) {
            mItems.clear()
        }
        mItems.addAll(data)
        // The offset counts the items loaded so far; after two answers of 20 it is 40.
        reqSizeOffset += data.size
        // Each item opens the short video page scrolling through all the points loaded so far.
        mItems.forEach { it.allBrightPoints = mItems }
        // The adapter gets the same list object, so later appends show after notifyDataSetChanged.
        mAdapter.setItems(mItems)
        mAdapter.notifyDataSetChanged()
        // Once no further page exists, load-more is switched off; nothing here switches it back
        // on.
        if (isEnd) {
            enableLoadMore(false)
        }
    }
}
