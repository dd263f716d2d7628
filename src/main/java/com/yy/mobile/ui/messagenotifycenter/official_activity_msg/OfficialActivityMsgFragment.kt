/*
 * Shows a scrolling list of activity messages from a view model's LiveData and uses
 * pull-to-refresh to fetch further pages. onActivityCreated sets up the title bar, view model,
 * observer, adapter, spacing decoration, first request and refresh listener. Each emission of
 * mMsgItems ends any running refresh, stores the list size in mOffset, and either shows the empty
 * placeholder or passes the list to the adapter. Until the first pull-to-refresh, each emission
 * also moves the list toward its last item.
 */
package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.activity.ActivityMsgInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

class OfficialActivityMsgFragment : BaseFragmentKt() {

    private var mAdapter: OfficialActivityMsgAdapter? = null
    private lateinit var mViewModel: OfficialActivityMsgViewModel
    /**
     * Stays true until the first pull-to-refresh; while true, each non-empty emission repositions
     * the list toward its last item.
     */
    private var isFirstFlag = true
    /**
     * Size of the last emitted list, used as the start offset of the next page request, e.g. 12
     * items shown gives requestMoreMessage(12).
     */
    private var mOffset = 0

    companion object {
        const val TAG = "OfficialActivityMsgFragment"
        fun getInstance(): OfficialActivityMsgFragment {
            return OfficialActivityMsgFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_yymsg, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing is set up if the fragment is no longer attached to an activity.
        val context = activity ?: return

        initTitleBar()
        // This one manager instance is given to the RecyclerView below and also changed inside the
        // observer, so stackFromEnd applies to the list's own manager.
        val layout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewModel = ViewModelProviders.of(
            this,
            InjectorUtils.provideOfficialActivityMsgViewModel(context)
        )
            .get(OfficialActivityMsgViewModel::class.java)
        mViewModel.mMsgItems.observe(viewLifecycleOwner, Observer {
            // Runs on every emission so the refresh spinner stops whether or not new data arrived.
            view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()

            it?.run {
                mOffset = it.size

                if (it.isNullOrEmpty()) {
                    MLog.info(TAG, "no data")
                    showEmptyData()
                } else {
                    MLog.info(TAG, "have data")
                    showData(it)
                }
                MLog.error(TAG, "size value is ${it.size}")
                if (isFirstFlag) {

                    if (it.isNotEmpty()) {
                        // Longer lists are anchored at the bottom so the newest messages are shown
                        if (it.size > 4) {
                            layout.stackFromEnd = true
                            val recyclerView = view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
                            recyclerView.layoutManager = layout
                        } else {
                            // With 1 to 4 items, e.g. 3, this scrolls smoothly to position 2, the
                            // last item.
                            view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
                                .smoothScrollToPosition(it.size - 1)
                        }
                    }
                }
            }
        })

        mAdapter = OfficialActivityMsgAdapter(context)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            adapter = mAdapter
            layoutManager = layout
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(SpacesItemDecoration(ScreenUtil.getInstance().dip2px(10)))


        // A list the view model already holds, e.g. after the view is recreated, is reused without
        // a new request; the visited call below runs every time.
        if (mViewModel.mMsgItems.value == null) {
            mViewModel.requestMessage()
        }
        mViewModel.requestMsgVisited()


        // Load-more is off, so pulling down to refresh is what fetches further messages.
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadmore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {

                    (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic(
                        "50804",
                        "0002",
                    )
                    // Clearing the flag keeps later emissions from moving the scroll position
                    // after the user has paged.
                    isFirstFlag = false
                    mViewModel.requestMoreMessage(mOffset)
                }
            })
    }

    private fun showEmptyData() {
        view!!.findViewById<LinearLayout>(R.id.mLLNoData).visibility = View.VISIBLE
    }

    private fun showData(data: List<ActivityMsgInfo>) {
        view!!.findViewById<LinearLayout>(R.id.mLLNoData).visibility = View.GONE
        mAdapter?.setData(data)
    }


    private fun initTitleBar() {
        view!!.findViewById<SimpleRightTextTitleBar>(R.id.mSimpleTitleBar).setLeftBtn(R.drawable.icon_nav_back,
            object : View.OnClickListener {
                override fun onClick(it: View) {
                    activity?.finish()
                }
            })
        view!!.findViewById<SimpleRightTextTitleBar>(R.id.mSimpleTitleBar).setTitlte("活动助手")

    }




    /**
     * Adds the given pixel space below the last adapter item of a vertical list only; here that
     * space is 10dp converted to pixels.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL
                && parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                outRect.bottom = space
            }
        }

    }
}
