/*
 * Shows the signed-in user's moment feed in a RecyclerView with pull-to-refresh and load-more, or
 * a login prompt when signed out. Once plugin "37" is active, initMoment registers an anonymous
 * page object with YYStore that hands the recycler, adapter, helper observables and refresh-layout
 * callbacks to the moment module; helper then drives refresh and load-more, and results come back
 * through showMoment, finishRefresh and finishLoadMore. lastRefreshTime is shared by onResume,
 * setUserVisibleHint and isLastRefreshTimeBeyondInterval, which all measure it against
 * REFRESH_INTERVAL before refreshData runs. Auth bus events, bound in onEventBind, switch between
 * the login prompt and the feed, and badgeControlListener, set by the parent, is told when to
 * clear or show the red dot.
 */
package com.yy.mobile.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle3.components.support.RxFragment
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.plugin.manager.PluginUpdateProxy
import com.yy.mobile.ui.IDataStatus
import com.yy.mobile.ui.home.followtab.IFollowMomentFragment
import com.yy.mobile.ui.refreshutil.IRefreshToHead
import com.yy.mobile.ui.widget.BaseFragment
import com.yy.mobile.util.OnVisibleChangeFragment
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.baseapi.R.id.status_layout
import com.yymobile.core.CoreManager
import com.yymobile.core.moment.MomentInfo
import com.yymobile.core.moment.request.MomentFrom
import com.yymobile.core.moment.request.MomentPageRegisterAction
import com.yymobile.core.moment.request.MomentUiHelper
import com.yymobile.core.moment.request.MultiTypeMomentPageUi
import com.yymobile.core.moment.request.RefreshLoadMoreMomentPageUi
import com.yymobile.core.moment.request.StatisticMomentPageUi
import com.yymobile.core.moment.request.StatusMomentPageUi
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import kotlinx.android.synthetic.main.fragment_follow_moment_newstyle.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 *
 * @Description 发现tab动态页面
 */
@Route(path = "/FollowTab/Moment", name="发现tab动态页面")
@RouteDoc(desc = "发现tab动态页面", eg = "yymobile://FollowTab/Moment", minVer = "7.41.0")
class FollowMomentFragment : OnVisibleChangeFragment(), IRefreshToHead, IFollowMomentFragment {

    companion object {
        /**
         * Tag used for log lines and for the error consumers of the Rx subscriptions.
         */
        const val TAG = "FollowMomentFragment"
        /**
         * 刷新间隔(毫秒),超过该时间才会刷新
         */
        const val REFRESH_INTERVAL = 120 * 1000
    }

    /**
     * Only the two header item types are registered in onViewCreated; the same adapter instance is
     * handed to helper.adapterSingle in getMultiTypeAdapter.
     */
    private val mAdapter = MultiTypeAdapter()
    private val helper = MomentUiHelper()
    /**
     * One list instance is kept and refilled by showMoment, so the adapter always points at this
     * same object.
     */
    private var items: Items = Items()
    private var badgeControlListener: IFollowMomentFragment.BadgeControl? = null
    /**
     * Lets setUserVisibleHint clear the badge only the first time the page becomes visible.
     */
    private var firstLoad = true
    private var mMomentDisposable: Disposable? = null
    /**
     * Stays false through the first onResume, so that resume never refreshes and the first load is
     * left to onViewCreated.
     */
    private var onResumeIsBeenCall = false
    /**
     * Starts at 0, so the first interval check always passes, because the difference is the whole
     * current epoch time.
     */
    var lastRefreshTime: Long = 0
    /**
     * Disposed before each new plugin request and again in onDestroy.
     */
    private var activeMomentPluginReq: Disposable? = null

    private var mEventBinder: EventBinder<FollowMomentFragment>? = null

    /**
     * 加载布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_follow_moment_newstyle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two header rows are always placed at positions 0 and 1 by showMoment.
        mAdapter.register(FollowMomentPublishMomentItem::class.java, FollowMomentPublishMomentViewBinder())
        mAdapter.register(ItemSpaceItem::class.java, ItemSpaceViewBinder())
        recycler_view.adapter = mAdapter
        initPublicMomentView()

        // The refresh callback turns load-more back on, because finishRefresh and finishLoadMore
        // switch it off on the last page; it also clears the badge.
        smart_refresh_layout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                helper.performLoadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                refreshlayout.setEnableLoadmore(true)
                helper.performRefresh()
                badgeControlListener?.bagControl(false)
            }
        })
        // The plugin request is asynchronous, so the login check below runs first; the callback
        // repeats the same check after initMoment has registered the page.
        initMomentPlugin()

        if (LoginUtil.isLogined()) {
            helper.performRefresh()
        } else {
            showNeedLogin()
        }
    }

    private fun initMomentPlugin() {
        // Drops any earlier activation subscription so that only one callback can run initMoment.
        RxUtils.dispose(activeMomentPluginReq)
        // The completion is observed on the main thread because the callback touches views.
        activeMomentPluginReq = PluginUpdateProxy.activePlugin("37").observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    initMoment()

                    if (LoginUtil.isLogined()) {
                        helper.performRefresh()
                    } else {
                        showNeedLogin()
                    }
                }, RxUtils.errorConsumer(TAG, "initMomentPlugin fail"))
    }

    override fun onResume() {
        super.onResume()
        // Example: last refresh at 1,000,000 ms, resume at 1,100,000 gives 100,000, which is not
        // above 120,000, so nothing happens; resume at 1,130,000 gives 130,000 and refreshes.
        if (onResumeIsBeenCall && System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) {
            refreshData()
        }
        // Set after the check, so only resumes after the first can trigger a refresh.
        onResumeIsBeenCall = true
    }

    private fun initPublicMomentView() {
        MLog.info("FollowMomentFragment", "[initPublicMomentView]")
        val publishView = view?.findViewById<View>(R.id.layout_publish_moment)
        publishView?.setOnClickListener {
            // Opens the publish page with from = 2, then sends a statistic event.
            ARouter.getInstance().build("/Moment/Publish").withInt("from", 2).navigation(context)
            CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("55018","0031")
        }
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.addOnScrollListener(FollowMomentFragmentInitPublicMomentView2(this))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The first visible call clears the badge; every visible call still goes through the
        // stale-time check below.
        if (isVisibleToUser && firstLoad) {
            badgeControlListener?.bagControl(false)
            firstLoad = false
        }
        if (isVisibleToUser) {
            if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL) {
                refreshData()
            }
        }
    }

    /**
     * The given resId, text and listener are ignored; the fragment's own icon and message are
     * used, and a tap retries through helper.performRefresh.
     */
    override fun showNoData(view: View?, resId: Int, text: CharSequence?, onClickListener: View.OnClickListener?) {

        super.showNoData(view, getNoDataIconResourceId(), "当前动态内容为空，快邀请\n你的主播分享动态吧~", View.OnClickListener {
            helper.performRefresh()
        })
    }

    private fun getNoDataIconResourceId(): Int {
        return R.drawable.icon_none_content_data_newstyle
    }

    private fun initMoment() {
        // IDataStatus calls on this object are delegated to the fragment, so the module's status
        // changes reach the fragment's status views.
        YYStore.dispatchWithError(MomentPageRegisterAction(object : MultiTypeMomentPageUi, RefreshLoadMoreMomentPageUi, StatisticMomentPageUi, StatusMomentPageUi, IDataStatus by this@FollowMomentFragment {
            override fun getRecyclerView(): RecyclerView {
                return recycler_view
            }

            override fun getFragment(): RxFragment {
                return this@FollowMomentFragment
            }

            override fun initMoment(): Single<Boolean> {
                return helper.initSingle()
            }

            // Rebuilds the whole list: 10 moments become 12 items, with the publish entry and
            // spacer first, and the adapter is fully redrawn.
            override fun showMoment(list: List<MomentInfo>) {
                MLog.info("FollowMomentFragment", "showMoment:$list")
                hideStatus()
                items.clear()
                items.add(FollowMomentPublishMomentItem())
                items.add(ItemSpaceItem())
                items.addAll(list)
                mAdapter.items = items
                mAdapter.notifyDataSetChanged()
            }

            override fun performRefresh(): Observable<Boolean> {
                return helper.refreshObservable()
            }

            override fun performLoadMore(): Observable<Boolean> {
                return helper.loadMoreObservable()
            }

            // Ends the header animation and disables load-more when the module reports the last
            // page.
            override fun finishRefresh(isLastPage: Boolean) {
                smart_refresh_layout.finishRefresh()
                smart_refresh_layout.setEnableLoadmore(!isLastPage)
            }

            override fun finishLoadMore(isLastPage: Boolean) {
                smart_refresh_layout.finishLoadmore()
                smart_refresh_layout.setEnableLoadmore(!isLastPage)
            }

            override fun getMultiTypeAdapter(): Single<MultiTypeAdapter> {
                return helper.adapterSingle(mAdapter)
            }

            override fun whereAmI(): MomentFrom {
                return MomentFrom.FollowMoment
            }

            // Passes the fragment's visibility stream and state through, so the module can react
            // to visibility changes.
            override fun onFragmentVisibleChange(): Observable<Boolean> {
                return this@FollowMomentFragment.onFragmentVisibleChange()
            }

            override fun isThisFragmentVisible(): Boolean {
                return this@FollowMomentFragment.isThisFragmentVisible()
            }
        }))

    }

    private fun showNeedLogin() {
        // After the base no-data call, the login fragment is placed only if the activity is valid,
        // the view exists and the status container has a positive id.
        super.showNoData()
        if (!checkActivityValid()) return
        if (view == null) {
            return
        }
        val statusinflate = view?.findViewById<View>(status_layout)
        if (statusinflate != null && statusinflate.id > 0) {
            val fragment = FollowMomentNeedLoginFragment.newInstance()
            fragment.setLoginButtonOnClickListener(View.OnClickListener {
                ARouter.getInstance().build("/Login/Main").navigation(context)
                CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0020")
            })
            // commitAllowingStateLoss avoids the exception a plain commit throws once state has
            // been saved.
            childFragmentManager.beginTransaction()
                    .replace(statusinflate.id, fragment, "STATUS_TAG")
                    .commitAllowingStateLoss()
        }
    }

    /**
     * A successful login hides the login prompt and starts a refresh.
     */
    @BusEvent
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs) {
        MLog.info(TAG, "onLoginSucceed")
        hideStatus()
        helper.performRefresh()
    }

    /**
     * Logout and kick-off both fall back to the login prompt.
     */
    @BusEvent
    fun onLogout(busEventArgs: IAuthClient_onLogout_EventArgs) {
        showNeedLogin()
    }

    @BusEvent
    fun onKickOff(event: IAuthClient_onKickOff_EventArgs) {
        showNeedLogin()
    }


    override fun refreshData() {
        // The time is stamped before autoRefresh, so even a signed-out call restarts the interval;
        // a statistic event tagged FollowMoment follows.
        lastRefreshTime = System.currentTimeMillis()
        autoRefresh()
        val property = Property()
        property.putString("key1", "FollowMoment")
        CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0013", property)
    }


    /**
     * 刷新
     */
    private fun autoRefresh() {
        if (LoginUtil.isLogined()) {
            hideStatus()
            // Skipped while a refresh is already running, so the list is not scrolled and the
            // refresh is not restarted; autoRefresh triggers the listener set in onViewCreated,
            // which reaches helper.performRefresh.
            if (!smart_refresh_layout.isRefreshing) {
                recycler_view.scrollToPosition(0)
                smart_refresh_layout.autoRefresh()
                badgeControlListener?.bagControl(false)
            }
        } else {
            showNeedLogin()
        }
    }


    override fun getFragment(): BaseFragment<*, *> = this

    override fun getRefreshHead(): IRefreshToHead {
        return this
    }

    /**
     * Uses the same strict comparison as onResume and setUserVisibleHint.
     */
    override fun isLastRefreshTimeBeyondInterval(): Boolean = System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL

    override fun onParentFragmentHiddenChanged(hidden: Boolean) {
        MLog.info(TAG, "onParentFragmentHiddenChanged visible->${!hidden}")
        // A hidden parent means this page is not visible, so the flag is inverted.
        setParentFragmentVisible(!hidden)
    }

    override fun setBadgeControl(badgeControl: IFollowMomentFragment.BadgeControl) {
        badgeControlListener = badgeControl
    }

    override fun showRedDotForMomentTab() {
        val observable = Observable.just(true)
        // Disposing the previous query means only the latest unread result reaches the badge.
        mMomentDisposable?.dispose()
        // A single true value goes through the two unread mappers, and the resulting Boolean is
        // delivered to bagControl on the main thread.
        mMomentDisposable = observable.flatMapSingle(MomentUnreadQueryDispatcher)
                .flatMapSingle(MomentUnreadAnswerUnwrapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    badgeControlListener?.bagControl(it)
                }, RxUtils.errorConsumer(TAG))
    }

    override fun onDestroy() {
        // Stops a pending plugin activation so that its callback cannot touch views after
        // destruction.
        RxUtils.dispose(activeMomentPluginReq)
        super.onDestroy()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = `FollowMomentFragment$$EventBinder`()
        }
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mEventBinder != null) {
            mEventBinder?.unBindEvent()
        }
    }

}
