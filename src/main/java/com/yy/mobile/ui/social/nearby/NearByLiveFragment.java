/*
 * Runs the nearby-live list page: it inflates a pull-to-refresh list, requests pages of nearby
 * live items from the social core and renders them through NearByLiveAdapter. It keeps a copy of
 * the rendered items in mData, so a recreated view can be refilled without a new request. Requests
 * start in loadFirstPage, loadMorePage, the first-radar path or onResetPageNo. Each one arms a
 * shared 10-second timeout task, and all results end in onRequestNearByLive, which cancels the
 * timeout, hides the radar and calls showLivePage. mPageNo is shared state: each path resets,
 * increments, decrements or compares it. leaveTime, isHidden and isSelected let a return after
 * more than two minutes force a refresh to the top.
 */
package com.yy.mobile.ui.social.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.abtest.ui.StyleNoDataResource;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.HomeTabClickEvent;
import com.yy.mobile.exposure.InactiveExposureManager;
import com.yy.mobile.exposure.NearByInactiveExMgr;
import com.yy.mobile.exposure.entry.InactiveBizType;
import com.yy.mobile.exposure.entry.InactiveExposureEntryLayout;
import com.yy.mobile.exposure.event.HideInactiveEntryEvent;
import com.yy.mobile.exposure.event.HomeLiveViewScrollEvent;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.rain.RedPacketRainDialogManger;
import com.yy.mobile.statistic.StatisticService;
import com.yy.mobile.ui.cityselect.ChangeHomeNearByCityEvent;
import com.yy.mobile.ui.cityselect.bean.City;
import com.yy.mobile.ui.common.baselist.ItemTypeData;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.social.CityOrSexMenuController;
import com.yy.mobile.ui.social.NearByNoDataFragment;
import com.yy.mobile.ui.social.common.IRadarAnimation;
import com.yy.mobile.ui.social.common.NearByLiveStore;
import com.yy.mobile.ui.social.common.RadarLayout;
import com.yy.mobile.ui.social.nearby.inactive.INearByLiveView;
import com.yy.mobile.ui.social.nearby.inactive.NearbyLiveViewModel;
import com.yy.mobile.ui.social.utils.LocationService;
import com.yy.mobile.ui.social.utils.NearStatisticUtil;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.FaceHelper;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.social.INearCore;
import com.yymobile.core.social.NearCoreImpl;
import com.yymobile.core.social.data.LiveItemInfo;
import com.yymobile.core.social.data.ThreeLiveInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.statistic.NearbyPageLoadCostSampling;
import com.yymobile.core.statistic.StatisticUtil;
import com.yymobile.core.user.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近主播Tab
 */
@Route(path = "/Nearby/Home", name = "附近主播")
@RouteDoc(desc = "附近直播", minVer = "7.16.0", eg = "yymobile://Nearby/Home")
public class NearByLiveFragment extends PagerFragment
        implements IRefreshToHead, INearByLiveView {

    /**
     * Compared with the biz of the nav entry in onHomeTabChangeEvent to decide whether the nearby
     * tab was entered or left.
     */
    public static final String BIZ_LIVING_NAV_TAB = "closeby";
    /**
     * When this CommonPref flag is true, the location counts as failed in onReceiveLocation and
     * isLocationValid, so the locate tips show even when a real location exists.
     */
    public static final String PREF_TEST_LOCATE_FAIL = "pref_test_locate_fail";
    /**
     * Bundle key that carries leaveTime across instance-state save and restore.
     */
    public static final String KEY_LEAVE_TIME = "key_leave_time";
    private static final String TAG = "NearByLiveFragment";

    /**
     * 仅用于首次进入首页定位附近主播位置时的持久化变量（已存在 preference 中）
     */
    private static final String SHAREED_PREF_NAME_RADAR_LOADING = "shareed_pref_name_radar_loading";
    /**
     * Renders the list; it also owns the location-tips header that showLocateTips adds and
     * removes.
     */
    private NearByLiveAdapter mAdapter;
    private View mLocateTipsView;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private VirtualLayoutManager mVirtualLayoutManager;
    /**
     * Taken from each response; while true, load-more does nothing, and the value goes to the
     * adapter when the list is refilled from mData.
     */
    private boolean isLastPage = false;
    /**
     * 1-based page number of the latest request; pageConsumer compares responses against it and
     * onRequestNearByLive uses it to pick replace or append.
     */
    private int mPageNo = 1;
    private INearCore mSocialCore;
    /**
     * Time in milliseconds when the user left the page; 0 means "not left". It is written only
     * while 0, so the earliest leave is kept until onReturnPage resets it.
     */
    private long leaveTime = 0;
    private long now;
    /**
     * Notice waiting to be shown; showPopupNotice clears it once a popup fragment has been
     * committed.
     */
    private LiveItemInfo mPendingPopupNotice;
    /**
     * Pager slot from the "key_sub_page_index" argument, -1 when absent; exposure is reported only
     * while it equals the live core's current position.
     */
    private int mPagerIndex = -1;
    private View mRadarLayout;
    private IRadarAnimation mIRadarInterface;
    private CircleImageView mHeadImage;
    private UserInfo mUserInfo;
    /**
     * Set from the hidden-changed bus event; while true, onReturnPage does not refresh.
     */
    private boolean isHidden = false;
    /**
     * Holds every request and bus subscription so onDestroyView can dispose them together.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();
    /**
     * Latest first-page request; loadFirstPage disposes it before starting another, so a newer
     * pull replaces an older one still in flight.
     */
    private Disposable refreshDispose;

    private ViewGroup selectLayout;
    private CityOrSexMenuController mCityOrSexMenuController;
    /**
     * Mirror of what the adapter shows; it lives on the fragment rather than the view, so
     * onCreateView can refill a recreated list from it.
     */
    private List<ItemTypeData> mData = new ArrayList<>();

    private NearbyLiveViewModel mViewModel;
    private InactiveExposureEntryLayout mNearByInactiveLayout;
    private FrameLayout mInactiveLayout;
    private boolean mIsInNearBy = false;
    /**
     * Set when the nearby tab is entered, so that leaving it later calls unSelectedNearByLive only
     * once.
     */
    private boolean mIsOutFromNearBy = false;
    /**
     * Last visible position recorded when a scroll starts; it is used only in the idle-state log.
     */
    int oldPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The social core serves every page request and location check in this class, so it is
        // fetched before any view exists.
        mSocialCore = NearCoreImpl.get();
        // The cached login user feeds the radar head image; when logged out, mUserInfo stays null
        // and showDefaultHeadImage falls back to the default portrait.
        if (LoginUtil.isLogined()) {
            mUserInfo = CoreManager.getUserCore().getCacheLoginUserInfo();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPagerIndex = arguments.getInt("key_sub_page_index", -1);
        }

        MLog.debug(TAG, "onCreate mPagerIndex = " + mPagerIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_near_by_live_fragment, container, false);
        initView(view);
        // Three cases: a restored instance reads back leaveTime and reloads with loading; a first
        // creation with no cached data loads with loading; a recreated view with data in mData
        // reuses it and ensures the radar is hidden.
        if (savedInstanceState != null) {
            leaveTime = savedInstanceState.getLong(KEY_LEAVE_TIME, 0);
            loadFirstPage(true);
        } else if (FP.empty(mData)) {
            loadFirstPage(true);
        } else {
            mAdapter.setData(mData, true, isLastPage);
            hideRadarLoading();
        }
        // Marks the page as selected, so onReturnPage may act before any onSelected call arrives.
        isSelected = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The city-change subscription is added to mDisposableList, so it ends together with the
        // requests in onDestroyView.
        registerRxBus();

        IHomepageLiveCore livingCore = ICoreManagerBase.getCore(IHomepageLiveCore.class);

        int curPos = livingCore.getCurPos();
        List<LiveNavInfo> list = livingCore.getNavList();
        String biz = null;
        // Bounds-checks curPos against the nav list; biz is computed only for the log line.
        if (!FP.empty(list) && curPos >= 0 && list.size() > curPos) {
            biz = list.get(curPos).biz;
        }
        MLog.info(TAG, "curPos:" + curPos + " biz:" + biz);

        // mViewModel is created at the end of initView, which onCreateView runs, so it is set
        // here. The activity is the lifecycle owner, so the observer follows the activity's
        // lifecycle rather than the view's.
        if (mViewModel != null && getActivity() != null) {
            mViewModel.getShowEntry().observe(getActivity(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {
                    MLog.info(TAG, "getShowEntry isShow = " + isShow);
                    if (isShow) {
                        showNearByInactiveLayout();
                    } else {
                        hideNearByInactiveLayout();
                    }
                }
            });
        }
    }

    /**
     * Creates the entry layout only on the first show and adds its root to the container; later
     * shows reuse it with the current entry info.
     */
    private void showNearByInactiveLayout() {
        if (!checkActivityValid() || getContext() == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        MLog.info(TAG, "showNearByInactiveLayout start");
        if (mNearByInactiveLayout == null) {
            mNearByInactiveLayout = new InactiveExposureEntryLayout(this, InactiveBizType.NEAR_BY);
            mInactiveLayout.addView(mNearByInactiveLayout.getRootView());
        }
        mNearByInactiveLayout.show(NearByInactiveExMgr.INSTANCE.getMNearbyEntryInfo());
    }

    /**
     * Hides the entry, drops it and empties the container, so the next show builds and adds a
     * fresh entry.
     */
    private void hideNearByInactiveLayout() {
        if (mNearByInactiveLayout != null) {
            mNearByInactiveLayout.hide();
        }

        mNearByInactiveLayout = null;
        mInactiveLayout.removeAllViews();
    }

    @BusEvent
    public void onHideNearByLiveEntryLayout(HideInactiveEntryEvent event) {
        if (event.getType() == InactiveBizType.NEAR_BY) {
            // The hide changes views, so it is posted to the main-thread scheduler.
            YYSchedulers.mainThread.scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    hideNearByInactiveLayout();
                }
            });
        }
    }

    @BusEvent
    public void onHomeTabClickEvent(HomeTabClickEvent event) {
        if (event.getInfo() == null || event.getInfo().getTabId() == null) {
            return;
        }
        String id = event.getInfo().getTabId().getId();
        MLog.info(TAG, "onHomeTabClickEvent id = " + id);
        // Reacts only to this tab id, and only while the view model reports being in nearby; it
        // then runs the enter handling again.
        if (mViewModel != null && "/YY5LiveIndex/Home".equals(id)) {
            if (mViewModel.isInNearBy()) {
                mViewModel.handleEnterNearBy();
            }
        }
    }

    @BusEvent
    public void onHomeTabChangeEvent(HomeTabChangedEventArgs eventArgs) {
        if (eventArgs != null) {
            LiveNavInfo info = eventArgs.getNavInfo();
            boolean inNearBy = BIZ_LIVING_NAV_TAB.equals(info.biz);
            MLog.info(TAG, "onHomeTabChangeEvent mInNearBy = " + inNearBy);
            if (inNearBy) {
                if (mViewModel != null) {
                    mViewModel.setInNearBy(true);
                    // Remembers that nearby was entered, so a later switch away can send one
                    // unselect.
                    mIsOutFromNearBy = true;
                    mViewModel.handleEnterNearBy();
                }
            } else {
                if (mViewModel != null) {
                    mViewModel.setInNearBy(false);
                }
                if (mViewModel != null) {
                    boolean isNotInHomeTab = mViewModel.isNotHomeTab();
                    MLog.info(TAG, "onHomeTabChangeEvent isNotInHomeTab = " + isNotInHomeTab);
                    // Unselects nearby only after it was entered and only while the home tab is
                    // still shown; the flag is cleared, so further tab changes do not repeat it.
                    if (mIsOutFromNearBy && !isNotInHomeTab) {
                        mIsOutFromNearBy = false;
                        mViewModel.unSelectedNearByLive();
                    }
                }
            }
        }
    }

    private void initSelectMenuLayout(@NonNull View view) {
        selectLayout = view.findViewById(R.id.city_sex_select_bar);
        ViewGroup menuContainer = view.findViewById(R.id.select_menu);
        // The controller gets both the menu container and the bar; onCityOrSexChangeEvent later
        // calls init on it when no filter was chosen.
        mCityOrSexMenuController = new CityOrSexMenuController(menuContainer, selectLayout);
    }

    private void initView(View view) {
        initSelectMenuLayout(view);
        mInactiveLayout = view.findViewById(R.id.nearby_inactive_layout);
        mRadarLayout = view.findViewById(R.id.radar_layout);
        mIRadarInterface = (RadarLayout) view.findViewById(R.id.radar_layout_animation);
        mHeadImage = view.findViewById(R.id.radar_circle_headImage);
        TextView mNearByTip = view.findViewById(R.id.nearby_search_tips);
        mNearByTip.setText(getText(R.string.nearby_live_search_tips));
        mRefreshLayout = view.findViewById(R.id.near_by_refresh);
        mRecyclerView = view.findViewById(R.id.near_by_list_view);

            // The store receives the pager index before the adapter is built.
            NearByLiveStore.INSTANCE.setIndex(mPagerIndex);
            mVirtualLayoutManager = new VirtualLayoutManager(getContext());
            // The fragment is passed as the INearByLiveView, so the adapter can call back into
            // handleLocationPop and refreshData.
            mAdapter = new NearByLiveAdapter(getContext(), mVirtualLayoutManager, this);
            MLog.debug(TAG, "initView mPagerIndex = " + mPagerIndex);

        mRecyclerView.setLayoutManager(mVirtualLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                MLog.info(TAG, "[onLoadmore]");
                // With network, a page is requested only when more pages exist, and the footer
                // closes after 1000 ms. Without network, both indicators stop and load-more is
                // disabled until the next pull-to-refresh turns it back on.
                if (checkNetToast()) {
                    if (!isLastPage) {
                        loadMorePage();
                        mRefreshLayout.finishLoadmore(1000);
                    }
                } else {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadmore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MLog.info(TAG, "[onRefresh]");
                // Load-more is re-enabled here because an offline load-more or a last page turned
                // it off.
                mRefreshLayout.setEnableLoadmore(true);
                hideStatus();
                // Passes false, so a pull does not show the radar; the pull indicator already
                // shows progress, and it closes after 1000 ms whatever the request does.
                loadFirstPage(false);
                IHiidoStatisticCore statisticCore = CoreFactory.getCore(IHiidoStatisticCore.class);
                statisticCore.sendEventStatistic("52301", "0012");
                mRefreshLayout.finishRefresh(1000);
                RedPacketRainDialogManger.INSTANCE.dealRefresh();
            }
        });

        // Clears any earlier listeners, so exactly one scroll listener reports exposure.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                MLog.debug(TAG, "onScrollStateChanged :" + newState);
                // Tells the red-packet rain manager once that the nearby list has been scrolled.
                if (!RedPacketRainDialogManger.INSTANCE.isNearByScrolled()) {
                    RedPacketRainDialogManger.INSTANCE.setNearByScrolled(true);
                }
                // State 0 is the idle state: when scrolling stops, the visible range is reported
                // for exposure; any other state records where the scroll began.
                if (newState == 0) {
                    int lastVisiblePos = ((VirtualLayoutManager) recyclerView.getLayoutManager())
                            .findLastVisibleItemPosition();
                    sendContentLoadStatic(lastVisiblePos);
                    MLog.debug(TAG, "lastVisiblePos:%s oldPos:%s", lastVisiblePos, oldPos);
                } else {
                    oldPos = ((VirtualLayoutManager) recyclerView.getLayoutManager())
                            .findLastVisibleItemPosition();
                }

                // Forwards each scroll state to the nearby entry while its manager reports it as
                // showing.
                if (NearByInactiveExMgr.INSTANCE.isShowing()) {
                    mNearByInactiveLayout.scrollChangeEntryStatus(newState);
                }

                // Relays the scroll state on the bus for the home-page entry while that one is
                // showing.
                if (InactiveExposureManager.Companion.getInstance().isShowing()) {
                    RxBus.getDefault().post(new HomeLiveViewScrollEvent(newState, InactiveBizType.HOME_PAGE));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The view model is scoped to this fragment; it is created last so that onViewCreated can
        // observe it.
        mViewModel = ViewModelProviders.of(this).get(NearbyLiveViewModel.class);
    }

    private void loadFirstPage(boolean showLoading) {
        MLog.info(TAG, "[loadFirstPage] showLoading = " + showLoading);
        // Any first-page load resets paging to 1, so pageConsumer drops responses to older
        // load-more requests.
        mPageNo = 1;
        // 首次加载时显示首次雷达扫描并由其发起请求，之后使用普通雷达加载
        if (showLoading) {
            // On the first load ever (pref still false), the first radar issues the request itself
            // after 2 seconds. The pref is then set, so later loads use the normal radar. The
            // return skips the timeout and the request made below.
            if (!CommonPref.instance().getBoolean(SHAREED_PREF_NAME_RADAR_LOADING, false)) {
                showFirstRadarLoading();
                CommonPref.instance().putBoolean(SHAREED_PREF_NAME_RADAR_LOADING, true);
                return;
            } else {
                showRadarLoading();
            }
        }
        // Arms the 10-second fallback; onRequestNearByLive removes it when a response arrives.
        getHandler().postDelayed(checkRequestTimeoutTask, 10000);
        if (mSocialCore != null) {
            RxUtils.dispose(refreshDispose);
            // The cost sampling and perf timers started here end in onRequestNearByLive when page
            // 1 arrives.
            StatisticService.instance().get(NearbyPageLoadCostSampling.class).begin();
            PerfSDK.instance().start(50021, "nearby_page_load_timecost");
            // Results pass through a consumer bound to the requested page and then follow the
            // same path as the bus event.
            refreshDispose = mSocialCore.requestNearByLiveWithSingle(mPageNo).subscribe(
                    pageConsumer(mPageNo),
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.error(TAG, throwable);
                        }
                    }
            );
            // The request is also kept in the list, so onDestroyView disposes it even if
            // refreshDispose was replaced.
            mDisposableList.add(refreshDispose);
        }
    }

    private void loadMorePage() {
        // Increments before requesting, so the consumer is bound to the new page number; an empty
        // first page has already lowered it to 0, so the next load-more asks for page 1 again.
        mPageNo++;
        MLog.info(TAG, "[loadMorePage] mPageNo = " + mPageNo);
        getHandler().postDelayed(checkRequestTimeoutTask, 10000);
        if (mSocialCore != null) {
            mDisposableList.add(mSocialCore.requestNearByLiveWithSingle(mPageNo).subscribe(
                    pageConsumer(mPageNo),
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.error(TAG, throwable);
                        }
                    }
            ));
        }
    }

    /**
     * Binds the page number at request time. Example: a load-more asks for page 2, then a pull
     * resets mPageNo to 1; when page 2 arrives, 2 != 1, so it is logged and dropped instead of
     * being appended to the fresh list.
     */
    private Consumer<ISocialCoreClient_onRequestNearByLive_EventArgs> pageConsumer(final int pageNo) {
        return new Consumer<ISocialCoreClient_onRequestNearByLive_EventArgs>() {
            @Override
            public void accept(ISocialCoreClient_onRequestNearByLive_EventArgs eventArgs) throws Exception {
                if (pageNo == mPageNo) {
                    onRequestNearByLive(eventArgs);
                } else {
                    MLog.info(TAG, "drop response of page " + pageNo + ", current page " + mPageNo);
                }
            }
        };
    }

    /**
     * Set by the city-change RxBus event and read in onResume. It is cleared in onPause, so only a
     * change made while the page was paused triggers the refresh on return.
     */
    private boolean changeHomeNearByCityEventFlag;

    @Override
    public void onPause() {
        super.onPause();
        changeHomeNearByCityEventFlag = false;
        // Keeps an earlier leave time if one is already recorded.
        if (leaveTime == 0) {
            leaveTime = System.currentTimeMillis();
        }

        // Stops a pull indicator left running while the page goes to the background.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        MLog.info(TAG, "[onResume]");
        super.onResume();
        // After a city change, a full refresh to the top runs; otherwise onReturnPage refreshes
        // only if the page was away for more than two minutes.
        if (changeHomeNearByCityEventFlag) {
            refreshData();
            changeHomeNearByCityEventFlag = false;
        } else {
            onReturnPage();
        }
    }

    @Override
    public void handleLocationPop(int curPos) {
        MLog.info(TAG, "handleLocationPop curPos = " + curPos);
        if (mViewModel != null) {
            // The location pop decision is delegated to the view model with the given position.
            mViewModel.handleLocationPop(curPos);
        }
    }

    @BusEvent
    public void onReceiveLocation(ILocationClient_onReceiveLocation_EventArgs busEventArgs) {
        // The task id is read but not used.
        busEventArgs.getTaskID();
        LocationCache info = busEventArgs.getLocation();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onReceiveLocation: " + info);
        }

        // The tips show when no location was received or the test pref forces failure; otherwise
        // they are removed.
        showLocateTips(info == null
                || CommonPref.instance().getBoolean(PREF_TEST_LOCATE_FAIL, false));
    }

    private void showDefaultHeadImage() {
        // When logged out or with no user info, an empty address with index -1 loads the default
        // portrait.
        if (!LoginUtil.isLogined() || mUserInfo == null) {
            FaceHelper.loadFace("",
                    -1,
                    FaceHelperFactory.FaceType.FriendFace,
                    mHeadImage,
                    ImageConfig.defaultImageConfig(),
                    R.drawable.default_portrait_140_140);
        } else {
            // iconIndex 为 0 且有 144 尺寸头像地址时，加载该地址
            if (mUserInfo.iconIndex == 0 && !StringUtils.isEmptyString(mUserInfo.iconUrl_144_144)) {
                FaceHelper.loadFace(mUserInfo.iconUrl_144_144,
                        mUserInfo.iconIndex,
                        FaceHelperFactory.FaceType.FriendFace,
                        mHeadImage,
                        ImageConfig.defaultImageConfig(),
                        R.drawable.default_portrait_140_140);
            } else {
                // Any other user falls back to the plain avatar address, still with the user's
                // icon index.
                FaceHelper.loadFace(mUserInfo.iconUrl,
                        mUserInfo.iconIndex,
                        FaceHelperFactory.FaceType.FriendFace,
                        mHeadImage,
                        ImageConfig.defaultImageConfig(),
                        R.drawable.default_portrait_140_140);
            }
            MLog.info(TAG, "[showDefaultHeadImage]: mUserInfo = " + mUserInfo);
        }
    }

    /**
     * The handler only raises the flag; the refresh itself waits for onResume.
     */
    private void registerRxBus() {
        mDisposableList.add(RxBus.getDefault().register(ChangeHomeNearByCityEvent.class)
                .subscribe(new Consumer<ChangeHomeNearByCityEvent>() {
            @Override
            public void accept(ChangeHomeNearByCityEvent event) throws Exception {
                MLog.info(TAG, "[registerRxBus] ChangeHomeNearByCityEvent");
                changeHomeNearByCityEventFlag = true;
            }
        }, RxUtils.errorConsumer(TAG)));
    }

    @BusEvent(busType = 1)
    public void onCityOrSexChangeEvent(ISocialSelectCityOrSexEventArgs event) {
        MLog.info(TAG, "onCityOrSexChangeEvent, city: " + event.getDesCity() + "; sex: " + event.getDesSex());
        City city = event.getDesCity();
        if (city != null) {
            // Stores the chosen city in the core, then broadcasts ChangeHomeNearByCityEvent, which
            // this fragment also receives and which sets the onResume refresh flag.
            NearCoreImpl.get().setHomeLiveNearBySelectedLocation(city.getName(), city.getCode());
            ChangeHomeNearByCityEvent changeEvent = new ChangeHomeNearByCityEvent();
            changeEvent.desCity = city;
            RxBus.getDefault().post(changeEvent);
            forceRefreshWhenRefreshing();
        }

        if (event.getDesSex() != null) {
            // Gender is stored as the enum ordinal. When both city and sex are set,
            // forceRefreshWhenRefreshing runs once for each.
            NearCoreImpl.get().setmGender(event.getDesSex().ordinal());
            forceRefreshWhenRefreshing();
        }

        // 城市和性别都为空时显示选择栏
        if (city == null && event.getDesSex() == null) {
            if (selectLayout != null) {
                selectLayout.setVisibility(View.VISIBLE);
                // The bar is made visible and the menu controller is initialised again.
                mCityOrSexMenuController.init();
            }
        }
    }


    /**
     * 当下拉刷新进行中时,强制触发下一次下拉
     */
    private void forceRefreshWhenRefreshing() {
        MLog.info(TAG, "forceRefreshWhenRefreshing");
        if (mRecyclerView != null) {
            RefreshState state = mRefreshLayout.getState();
            MLog.info(TAG, "forceRefreshWhenRefreshing state:" + state.name());
            // When the refresh layout is in any state other than None, the first page is requested
            // directly with no pull animation. When it is idle, a pull is started in code, and its
            // onRefresh performs the load while the list scrolls to the top.
            if (mRefreshLayout.getState() != RefreshState.None) {
                loadFirstPage(false);
            } else {
                mRefreshLayout.autoRefresh();
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    private void showFirstRadarLoading() {
        MLog.info(TAG, "[showFirstRadarLoading]");
        if (mRadarLayout != null && mRecyclerView != null) {
            // Starts the radar only if it is not already running; otherwise the plain loading
            // status shows. The list is hidden while the radar covers the page.
            if (mIRadarInterface != null && !mIRadarInterface.isRadarAnimationRunning()) {
                hideStatus();
                mRecyclerView.setVisibility(View.GONE);
                showDefaultHeadImage();
                mIRadarInterface.startRadarAnimation();
                mRadarLayout.setVisibility(View.VISIBLE);
                mRadarLayout.setBackgroundResource(R.drawable.bkg_radar_layout);
                // After 2 seconds, and only if the radar is still running, arms the timeout and
                // requests mPageNo. The consumer has no page check.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIRadarInterface != null && mIRadarInterface.isRadarAnimationRunning()) {
                            getHandler().postDelayed(checkRequestTimeoutTask, 10000);
                            if (mSocialCore != null) {
                                mDisposableList.add(mSocialCore.requestNearByLiveWithSingle(mPageNo).subscribe(
                                        mRequestNearByLiveEventArgsConsumer,
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                MLog.error(TAG, throwable);
                                            }
                                        }
                                ));
                            }
                        }
                    }
                }, 2000);
            } else {
                showLoading();
            }
        }
    }

    /**
     * Shows the same radar as the first-load path but does not request; the caller does that right
     * after.
     */
    private void showRadarLoading() {
        if (mRadarLayout != null && mRecyclerView != null) {
            if (mIRadarInterface != null && !mIRadarInterface.isRadarAnimationRunning()) {
                hideStatus();
                mRecyclerView.setVisibility(View.GONE);
                showDefaultHeadImage();
                mIRadarInterface.startRadarAnimation();
                mRadarLayout.setVisibility(View.VISIBLE);
                // Decoding the background can run out of memory; then the radar runs without a
                // background.
                try {
                    mRadarLayout.setBackgroundResource(R.drawable.bkg_radar_layout);
                } catch (OutOfMemoryError oom) {
                    mRadarLayout.setBackgroundDrawable(null);
                    MLog.info(TAG, "showRadarLoading setBackgroundResource OOM");
                }

                // A 10-second cap that stops the radar and shows the list again if no response or
                // timeout has already hidden it.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIRadarInterface != null && mIRadarInterface.isRadarAnimationRunning()) {
                            mIRadarInterface.stopRadarAnimation();
                            mRadarLayout.setVisibility(View.GONE);
                            mRadarLayout.setBackgroundDrawable(null);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, 10000);
            } else {
                showLoading();
            }
        }
    }

    /**
     * Can be called in any state: it hides and clears the radar, stops the animation only if
     * running, and always shows the list when it exists.
     */
    private void hideRadarLoading() {
        if (mRadarLayout != null) {
            mRadarLayout.setVisibility(View.GONE);
            mRadarLayout.setBackgroundDrawable(null);
            if (mIRadarInterface != null && mIRadarInterface.isRadarAnimationRunning()) {
                mIRadarInterface.stopRadarAnimation();
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records a leave time if none exists, so the restored instance can compare against it.
        if (leaveTime == 0) {
            leaveTime = System.currentTimeMillis();
        }
        outState.putLong(KEY_LEAVE_TIME, leaveTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIRadarInterface != null) {
            mIRadarInterface.onReleaseRadarResource();
        }
        // The entry belongs to the destroyed container, so the next show builds and adds a new one.
        mNearByInactiveLayout = null;
        // Stops any pending timeout, since its views are about to go away.
        if (getHandler() != null) {
            getHandler().removeCallbacks(checkRequestTimeoutTask);
        }
        // Disposes the first-page request and every stored subscription, including the RxBus one
        // from onViewCreated.
        RxUtils.dispose(refreshDispose);
        if (mDisposableList != null && !mDisposableList.isEmpty()) {
            for (Disposable disposable : mDisposableList) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onNotifyNearByHiddenChanged(ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs busEventArgs) {
        boolean hidden = busEventArgs.getHidden();
        MLog.info(TAG, "[onNotifyNearByHiddenChanged] hidden " + hidden);
        // Hiding records the leave time once; showing again lets onReturnPage decide on a refresh.
        if (hidden) {
            isHidden = true;
            if (leaveTime == 0) {
                leaveTime = System.currentTimeMillis();
            }
        } else {
            isHidden = false;
            onReturnPage();
        }
    }

    private void showLivePage(List<ItemTypeData> data, boolean isClean, boolean isLastPage) {
        MLog.info(TAG, "showLivePage isClean: %s isLastPage: %s", isClean, isLastPage);
        // Nothing to show at all: paging steps back one page (an empty page 1 leaves mPageNo at
        // 0), the cached data is cleared, and either the no-data view or the network error shows.
        if (FP.empty(data) && mAdapter.getItemCount() == 0) {
            mPageNo--;
            mAdapter.clearData();
            mData.clear();
            if (isNetworkAvailable()) {
                showNoNearByData(StyleNoDataResource.INSTANCE.getNoAnchorDrawableId(), R.string.str_no_data_near_by_live, R.string.attemp_to_refresh);
            } else {
                showNetworkErr();
            }
        } else {
            // 无数据且网络检查未通过时不处理
            if (FP.empty(data) && !checkNetToast()) {
                return;
            }
            // data is non-empty here, or empty with a passed network check; an empty page still
            // updates last-page state and load-more.
            MLog.info(TAG, "showLivePage data size: %s", data.size());
            mAdapter.setData(data, isClean, isLastPage);
            // A clean replace resets the mirror before appending, so mData matches what the
            // adapter shows.
            if (isClean) {
                mData.clear();
            }
            mData.addAll(data);
            if (isLastPage) {
                // On the last page the mirror also gets a marker item of type 210, which a refill
                // from mData passes back to the adapter.
                mData.add(new ItemTypeData(210));
            }
            // Load-more stays enabled only while more pages exist.
            mRefreshLayout.setEnableLoadmore(!isLastPage);

            sendModuleLoadStatic(data, isClean);
        }

        // Ends the cost statistic on both branches; only the early return above skips it.
        StatisticUtil.instance().getCostStatistic("nearby_page_load_timecost").end();
    }

    /**
     * 发送模块的插入状态。
     */
    private void sendModuleLoadStatic(List<ItemTypeData> data, boolean isFirstPage) {
        // Sends the first statistic once when any item has module type 240, and the second for
        // every appended (not clean) page; isFirstPage receives showLivePage's isClean.
        if (FP.empty(data)) {
            return;
        }

        boolean hasRecommendLive = false;
        for (ItemTypeData item : data) {
            if (item.moduleType == 240) {
                hasRecommendLive = true;
                break;
            }
        }

        if (hasRecommendLive) {
            IHiidoStatisticCore statisticCore = ICoreManagerBase.getCore(IHiidoStatisticCore.class);
            statisticCore.sendEventStatistic("50018", "0001");
        }

        if(!isFirstPage){
            IHiidoStatisticCore statisticCore = ICoreManagerBase.getCore(IHiidoStatisticCore.class);
            statisticCore.sendEventStatistic("50018", "0003");
        }

    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onResetPageNo(ISocialCoreClient_onResetPageNo_EventArgs busEventArgs) {
        int pageNo = busEventArgs.getPageNo();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onResetPageNo: " + pageNo);
        }

        // Any page number is stored; only 1 also shows loading and requests. Another value only
        // sets where the next load-more continues, for example 3 makes the next load-more request
        // page 4.
        mPageNo = pageNo;
        if (mPageNo == 1) {
            showLoading();
            getHandler().postDelayed(checkRequestTimeoutTask, 10000);
            if (mSocialCore != null) {
                // Uses the consumer with no page check, as the radar path does.
                mDisposableList.add(mSocialCore.requestNearByLiveWithSingle(mPageNo).subscribe(
                        mRequestNearByLiveEventArgsConsumer,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.error(TAG, throwable);
                            }
                        }
                ));
            }
        }
    }

    /**
     * Posted 10 seconds after each request and removed by onRequestNearByLive; removeCallbacks
     * drops every queued copy, so it runs only when no response came in time.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.finishRefresh();
            hideRadarLoading();
            // hideRadarLoading has just hidden the radar, so with a radar view present this shows
            // the no-data view whenever the adapter is missing or empty.
            if ((mAdapter == null || mAdapter.getItemCount() == 0) && ((mRadarLayout != null && mRadarLayout.getVisibility() == View.GONE) || (mIRadarInterface != null && !mIRadarInterface.isRadarAnimationRunning()))) {
                showNoNearByData(StyleNoDataResource.INSTANCE.getNoAnchorDrawableId(), R.string.str_no_data_near_by_live, R.string.attemp_to_refresh);
            }
            showLocateTips(!isLocationValid());
        }
    };

    /**
     * Passes every result straight to onRequestNearByLive, unlike pageConsumer, which drops
     * responses for a page that is no longer current.
     */
    Consumer<ISocialCoreClient_onRequestNearByLive_EventArgs> mRequestNearByLiveEventArgsConsumer = new Consumer<ISocialCoreClient_onRequestNearByLive_EventArgs>() {
        @Override
        public void accept(ISocialCoreClient_onRequestNearByLive_EventArgs eventArgs) throws Exception {
            onRequestNearByLive(eventArgs);
        }
    };

    /**
     * Shared end point for Rx results and bus events: it records isLast, cancels timeouts, stops
     * both indicators and clears the status and radar views before showing data.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onRequestNearByLive(ISocialCoreClient_onRequestNearByLive_EventArgs busEventArgs) {
        List<ItemTypeData> data = busEventArgs.getData();
        boolean isLast = busEventArgs.getIsLast();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onRequestNearByLive isLast:" + isLast + ", data:" + data);
        }

        isLastPage = isLast;
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
        hideStatus();
        hideRadarLoading();
        // Uses mPageNo at delivery time: page 1 replaces the list, scrolls to the top after
        // layout, ends the load timers and sends access statistics; any other page appends.
        if (mPageNo == 1) {
            mRecyclerView.clearFocus();
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            });

            showLivePage(data, true, isLast);
            StatisticService.instance().get(NearbyPageLoadCostSampling.class).end();
            PerfSDK.instance().end(50021, "nearby_page_load_timecost");
            sendAccessStatic();
        } else {
            showLivePage(data, false, isLast);
        }
        // The locate tips are checked again after every response.
        showLocateTips(!isLocationValid());
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onNearByLivePopupNotice(ISocialCoreClient_onNearByLivePopupNotice_EventArgs busEventArgs) {
        LiveItemInfo info = busEventArgs.getInfo();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onNearByLivePopupNotice: " + info);
        }

        // The notice waits in mPendingPopupNotice and shows at once unless live notice tips are
        // visible.
        mPendingPopupNotice = info;
        showPopupNotice(0);
    }

    @BusEvent
    public void hideLiveNoticeViewTips(ILiveClient_hideLiveNoticeViewTips_EventArgs busEventArgs) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "hideLiveNoticeViewTips");
        }

        // When the live notice tips close, a pending notice is retried after 3 seconds.
        if (mPendingPopupNotice != null) {
            showPopupNotice(3000);
        }
    }

    private void showPopupNotice(long delayMillis) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows only while getLiveNoticeTips() returns 0; otherwise the notice stays
                // pending for the next hide event. It is committed with state loss allowed, since
                // the post may run after state was saved.
                if (mPendingPopupNotice != null && LiveNoticeController.getInstance().getLiveNoticeTips() == 0) {
                    getChildFragmentManager().beginTransaction().replace(R.id.flPopupNotice, NearByLivePopupNoticeFragment.newInstance(mPendingPopupNotice)).commitAllowingStateLoss();
                    mPendingPopupNotice = null;
                }

            }
        }, delayMillis);
    }

    /**
     * Schedules the scroll to the top 10 ms later and starts a pull, whose onRefresh reloads page
     * 1.
     */
    private void mustRefreshToHead() {
        MLog.info(TAG, "[mustRefreshToHead]");
        if (mRecyclerView != null) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }, 10);

            mRefreshLayout.autoRefresh();
        }

    }

    private void onReturnPage() {
        MLog.info(TAG, "[onReturnPage] isHidden = " + isHidden + ", isSelected = " + isSelected);
        // Acts only while the page is visible and selected. Example: left at t and back at
        // t+150000 ms gives 150000 > 120000, so it refreshes; back at t+60000 it does not. In both
        // cases leaveTime returns to 0.
        if (!isHidden && isSelected) {
            now = System.currentTimeMillis();
            MLog.info(TAG, "[onReturnPage] now = " + now + ", leaveTime = " + leaveTime + "now - leaveTime = " + (now - leaveTime));
            if ((leaveTime != 0) && ((now - leaveTime) > (60 * 1000 * 2))) {
                mustRefreshToHead();
            }
            leaveTime = 0;
        }
    }

    /**
     * Both retry listeners are the same instance, which reloads the first page with the radar or
     * loading view.
     */
    public View.OnClickListener getLoadListener() {
        return mOnclick;
    }

    public View.OnClickListener getNoMobileLiveDataListener() {
        return mOnclick;
    }

    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadFirstPage(true);
        }
    };

    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        // Only the user info is used; the other getter results are discarded.
        busEventArgs.getUserId();
        UserInfo info = busEventArgs.getInfo();
        busEventArgs.getIsLocalData();
        busEventArgs.getError();
        // Updates the head image only for the logged-in user's own info.
        if (info != null && LoginUtil.getUid() == info.userId) {
            mUserInfo = info;
            showDefaultHeadImage();
        }
    }

    @Override
    public void onSelected(int position) {
        MLog.info(TAG, "[onSelected] position = " + position);
        super.onSelected(position);
        // Marks the page selected before onReturnPage, which refreshes only when selected.
        isSelected = true;
        onReturnPage();
        sendAccessStatic();

        // Storing this position in the live core lets exposure reporting in sendContentLoadStatic
        // pass its index check.
        CoreFactory.getCore(IHomepageLiveCore.class).setCurPos(position);

        if (mAdapter != null) {
            // Rebinds every item now that the page is selected.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnSelected(int position) {
        MLog.info(TAG, "[onUnSelected] position = " + position);
        super.onUnSelected(position);
        isSelected = false;
        // Keeps the first leave time if one is already set.
        if (leaveTime == 0) {
            leaveTime = System.currentTimeMillis();
        }
    }

    /**
     * 发送打开页面事件统计和内容加载统计。
     */
    private void sendAccessStatic() {
        Property property = new Property();
        // key1 is "1" when location permission is granted, else "0".
        property.putString("key1", LocationService.isHasLocationPermission(getContext()) ? "1" : "0");
        IHiidoStatisticCore statisticCore = ICoreManagerBase.getCore(IHiidoStatisticCore.class);
        statisticCore.sendEventStatistic("52301", "0001", property);
        if (mRecyclerView != null) {
            int lastVisiblePos = ((VirtualLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // When nothing has been laid out yet, the exposure report is retried once after 1
            // second.
            if (lastVisiblePos > 0) {
                sendContentLoadStatic(lastVisiblePos);
            } else {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int lastVisibleItemPosition = ((VirtualLayoutManager) mRecyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();
                        sendContentLoadStatic(lastVisibleItemPosition);
                    }
                }, 1000);
            }

        }
    }

    private void sendContentLoadStatic(int lastPos) {
        MLog.info(TAG, "sendContentLoadStatic:%s", lastPos);
        // Reports items from the first visible position up to lastPos, excluding lastPos itself
        // and bounded by the item count. Example: first 0, last 5 checks items 0–4; a lastPos of 0
        // or below reports nothing.
        if (lastPos > 0) {
            int firstPos = ((VirtualLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstPos < 0) {
                firstPos = 0;
            }
            for (int i = firstPos; i < lastPos && i < mAdapter.getItemCount(); i++) {
                Object o = mAdapter.getItem(i);
                if (o instanceof ItemTypeData) {
                    ItemTypeData itemTypeData = (ItemTypeData) o;
                    // Only ThreeLiveInfo items are reported; other item types are skipped.
                    if (itemTypeData.data instanceof ThreeLiveInfo) {
                        ThreeLiveInfo data = (ThreeLiveInfo) itemTypeData.data;

                        IHomepageLiveCore livingCore = ICoreManagerBase.getCore(IHomepageLiveCore.class);
                        // 仅当当前选中的页为本页时上报曝光
                        if (mPagerIndex == livingCore.getCurPos()) {
                            NearStatisticUtil.INSTANCE.nearExposure(data);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refreshData() {
        MLog.info(TAG, "[refreshData]");
        // Ignored while a pull is already running, so a second refresh does not start over it.
        if (mRecyclerView != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private boolean isLocationValid() {
        // Valid only when the core reports a valid location and the test flag is off.
        return mSocialCore.getIsBDLocationValid()
                && !CommonPref.instance().getBoolean(PREF_TEST_LOCATE_FAIL, false);
    }

    private void showLocateTips(boolean show) {
        if (show) {
            // The tips view is inflated once and serves as a marker: it is not handed to the
            // adapter, which adds its own header. Removal happens only after the tips have been
            // shown at least once.
            if (mLocateTipsView == null) {
                mLocateTipsView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_near_by_locate_tips_newstyle, mRecyclerView, false);
            }
            mAdapter.addLocationTipsWithHeader();
        } else {
            if (mLocateTipsView != null) {
                mAdapter.removeLocationTipsWithHeader();
            }
        }
    }

    public void showNoNearByData(int resid, int str, int strBtn) {
        // Activity 已失效时不处理
        if (!checkActivityValid()) {
            return;
        }
        if (getView() == null) {
            MLog.error(TAG,"showNoNearByData getView is NULL");
            return;
        }
        // The status container must exist with an id, because the no-data fragment replaces its
        // contents.
        final View status = getView().findViewById(R.id.status_layout);
        if (status == null || status.getId() == View.NO_ID) {
            MLog.error(TAG, "had not set layout id");
            return;
        }

        NearByNoDataFragment fragment = NearByNoDataFragment.newInstance(resid, str, strBtn);
        // Retry in the no-data view reloads the first page through getLoadListener.
        fragment.setListener(getLoadListener());
        this.getChildFragmentManager().beginTransaction().replace(status.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused; bindEvent connects this instance's bus handlers,
        // and onEventUnBind disconnects them.
        if (mEventBinder == null) {
            mEventBinder = new NearByLiveFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
