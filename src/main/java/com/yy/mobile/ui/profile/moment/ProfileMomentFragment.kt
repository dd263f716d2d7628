/*
 * Shows one user's moments in a scrolling list on a profile page and marks the topmost moment as
 * read. Once the view exists, a plugin is activated. On success, initData registers this fragment
 * with the store through MomentPageRegisterAction. The store then drives the page through the UI
 * interfaces: showMoment fills the adapter, showNoData and hideStatus swap between the empty view
 * and the list, and finishRefresh and finishLoadMore end paging gestures. Visibility changes and
 * every showMoment feed one stream. While the fragment is visible, that stream sends
 * MomentAlreadyReadAction for the first MomentInfo that has a non-blank mid.
 */
package com.yy.mobile.ui.profile.moment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc
import com.jakewharton.rxrelay2.PublishRelay
import com.trello.rxlifecycle3.components.support.RxFragment
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.ui.widget.extend.safelyClicks
import com.yy.mobile.util.OnVisibleChangeFragment
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.KLog
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.optional.Optional
import com.yymobile.core.moment.MomentInfo
import com.yymobile.core.moment.request.MomentAlreadyReadAction
import com.yymobile.core.moment.request.MomentFrom
import com.yymobile.core.moment.request.MomentPageRegisterAction
import com.yymobile.core.moment.request.MultiTypeMomentPageUi
import com.yymobile.core.moment.request.RefreshLoadMoreMomentPageUi
import com.yymobile.core.moment.request.StatisticMomentPageUi
import com.yymobile.core.moment.request.StatusMomentPageUi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import kotlinx.android.synthetic.main.fragment_profile_moment_newstyle.*
import me.drakeet.multitype.MultiTypeAdapter

class ProfileMomentFragment : OnVisibleChangeFragment(), MultiTypeMomentPageUi,
        RefreshLoadMoreMomentPageUi,
        StatisticMomentPageUi, StatusMomentPageUi {

    /**
     * Defaults to the logged-in uid. On injection it is replaced by the "extra_anchor_uid"
     * argument, or kept if that key is absent.
     */
    @Autowired(name = "extra_anchor_uid")
    @AutowiredDoc(desc = "个人页的uid", eg = "LoginUtil.getUid()", minVer = "7.8")
    var anchorUid: Long = LoginUtil.getUid()

    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Emits true after each showMoment, so the read-marking stream checks the top item again when
     * new items arrive, not only when visibility changes.
     */
    private val onItemLoaded = PublishRelay.create<Boolean>()
    /**
     * Holds the plugin activation subscription so that a repeated activeMoment call or onDestroy
     * can dispose it.
     */
    private var activePluginReq: Disposable? = null

    private fun isMySelf(): Boolean {
        return LoginUtil.isLogined() && anchorUid == LoginUtil.getUid()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent; the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_profile_moment_newstyle, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setParentFragmentVisible(true)
        initRecyclerView()
        // Called after initRecyclerView so the adapter is already attached when registration
        // starts pushing items into it.
        activeMoment()
    }

    /**
     * 激活动态功能模块
     */
    private fun activeMoment() {
        // Disposes any earlier activation, so only the latest request's success can call initData.
        RxUtils.dispose(activePluginReq)
        // The success callback is moved to the main thread because initData leads straight into
        // the view updates made by the registered page.
        activePluginReq = CustomPluginManager.activePlugin("37", 1).observeOn(AndroidSchedulers.mainThread()).subscribe({
                                                                                                   MLog.info(TAG, "active moment success")
                                                                                                   initData()
                                                                                               }, RxUtils.errorConsumer(TAG, "active moment fail"))
    }

    private fun initRecyclerView() {
        momentRefreshLayout.setNestedScrollingEnabled(true)
        momentRefreshLayout.setEnableRefresh(false)
        momentRecyclerView.layoutManager = linearLayoutManager
        momentRecyclerView.adapter = mAdapter
    }

    private fun initData() {
        // Both sources emit booleans. A false value, or a fragment that is not visible, becomes an
        // empty Optional and is filtered out before the read action.
        Observable.merge(onFragmentVisibleChange(), onItemLoaded)
                .map { visibleOrItemLoaded -> fetchFirstMoment(visibleOrItemLoaded) }  //首次进入本页面 或者是返回到本页面 尝试拿到最顶部的moment id
                .filter { it.isPresent } //不等于空表示成功拿到mid 则给已读
                .flatMapSingle {
                    YYStore.dispatch(MomentAlreadyReadAction(anchorUid, it.get()))
                }
                .subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer(TAG))

        // Registers this fragment as the page UI for anchorUid; the store then calls back through
        // showMoment, performRefresh and the other overrides.
        YYStore.dispatch(MomentPageRegisterAction(this, anchorUid, true))
                .doOnError { KLog.e(TAG, it) }
                .subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer(TAG))
    }

    /**
     * 首次进入本页面 或者是返回到本页面 尝试拿到最顶部的moment id
     */
    private fun fetchFirstMoment(visibleOrItemLoaded: Boolean): Optional<String> {
        // Takes the first match through a non-local return from forEach. For example, items
        // [header, MomentInfo(mid=""), MomentInfo(mid="a")] yield "a"; an empty adapter yields
        // empty.
        if (visibleOrItemLoaded && isThisFragmentVisible()) {
            mAdapter.items.forEach {
                if (it is MomentInfo && !it.mid.isNullOrBlank()) {
                    return Optional.of(it.mid)
                }
            }
        }
        return Optional.empty()
    }

    override fun getFragment(): RxFragment = this

    override fun initMoment(): Single<Boolean> {
        // Completes at once with true, so no setup is needed before moments are shown.
        return Single.just(true)
    }

    override fun showMoment(list: List<out MomentInfo>) {
        // Replaces the whole list and redraws every row, then signals onItemLoaded so the topmost
        // moment can be marked read.
        mAdapter.setItems(list)
        mAdapter.notifyDataSetChanged()
        onItemLoaded.accept(true)
    }

    override fun getMultiTypeAdapter(): Single<MultiTypeAdapter> {
        return Single.just(mAdapter)
    }

    override fun performRefresh(): Observable<Boolean> {
        // The emitter never completes; each refresh gesture emits true through the listener
        // installed here.
        return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            momentRefreshLayout.setOnRefreshListener { emitter.onNext(true) }
        }
    }

    override fun performLoadMore(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            momentRefreshLayout.setOnLoadmoreListener { emitter.onNext(true) }
        }
    }

    override fun showNoData(view: View?, drawable: Int, charSequence: CharSequence?, onClickListener: View.OnClickListener?) {
        momentRefreshLayout.visibility = View.GONE
        profileNoMoment.visibility = View.VISIBLE

        // A click anywhere on the empty-state view is passed to the given listener with that view;
        // a null listener makes the click do nothing.
        profileNoMoment.safelyClicks {
            onClickListener?.onClick(profileNoMoment)
        }

        profileNoDataIcon.setImageResource(drawable)
        profileNoDataText.text = charSequence
    }

    override fun hideStatus() {
        // Reverses showNoData before the interface's own handling runs.
        momentRefreshLayout.visibility = View.VISIBLE
        profileNoMoment.visibility = View.GONE
        super.hideStatus()
    }

    override fun finishRefresh(isLastPage: Boolean) {
        momentRefreshLayout.finishRefresh()
        // Load-more stays enabled only while more pages remain; isLastPage true disables it.
        momentRefreshLayout.setEnableLoadmore(!isLastPage)
    }

    override fun finishLoadMore(isLastPage: Boolean) {
        momentRefreshLayout.finishLoadmore()
        momentRefreshLayout.setEnableLoadmore(!isLastPage)
    }

    companion object {

        private const val TAG = "ProfileMomentFragment"

        @JvmStatic
        fun newInstance(anchorUid: Long): ProfileMomentFragment {
            val fragment = ProfileMomentFragment()
            val bundle = Bundle()
            // Uses the same key as the @Autowired name, so injection reads this value back into
            // anchorUid.
            bundle.putLong("extra_anchor_uid", anchorUid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return momentRecyclerView
    }

    override fun whereAmI(): MomentFrom {
        return MomentFrom.Profile
    }

    override fun isThisFragmentVisible(): Boolean {
        return super.isThisFragmentVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxUtils.dispose(activePluginReq)
    }
}
