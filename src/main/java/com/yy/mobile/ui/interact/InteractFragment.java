/*
 * Hosts the discovery tab: a tab strip and pager of sub-pages, plus a banner fed by
 * InteractModel's LiveData. The sub-page list comes asynchronously from a store dispatch started
 * in onCreate. Tab data is kept in mTabInfos and pushed to the adapter by refreshTab, which does
 * nothing until onCreateView has built the adapter, so onCreateView reapplies whatever list is
 * present. Red dots on tabs are set from stored counters and preferences when the view is created,
 * then updated by bus events that the generated event binder delivers between onEventBind and
 * onEventUnBind. Page selections, banner exposures and banner clicks are reported to the
 * statistics core.
 */
package com.yy.mobile.ui.interact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.imageloader.RoundPressImageView;
import com.yy.mobile.main.init.IDelayShowCore;
import com.yy.mobile.plugin.homeapi.InteractFragmentSubTabAction;
import com.yy.mobile.plugin.homeapi.arouter.ARouterUtil;
import com.yy.mobile.plugin.homeapi.tab.HomeTabInfo;
import com.yy.mobile.plugin.homeapi.tab.SubTabId;
import com.yy.mobile.plugin.homepage.ui.home.HomeTabId;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IDiscoverPageClient_onDiscoverPageVisibleChanged_EventArgs;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_notifyShowRedDot_EventArgs;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_notifyTabRedDot_EventArgs;
import com.yy.mobile.ui.community.DiscoveryRedDotUtil;
import com.yy.mobile.ui.home.ITabAction;
import com.yy.mobile.ui.home.ITabId;
import com.yy.mobile.ui.interact.adapter.InteractSubPageAdapter;
import com.yy.mobile.ui.interact.bean.InteractBanner;
import com.yy.mobile.ui.interact.bean.InteractBannerInfo;
import com.yy.mobile.ui.interact.model.InteractModel;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.utils.DimensUtils;
import com.yy.mobile.ui.widget.BaseFragment;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.cache.HpImageLoader;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Route(path = "/Discovery/Home", name = "发现")
@RouteDoc(desc = "发现tab", minVer = "7.16.0", eg = " yymobile://Discovery/Home")
public class InteractFragment extends PagerFragment implements ITabAction {
    public static final String ACTION_INTERACTFRAGMENT_CREATE = "ACTION_INTERACTFRAGMENT_CREATE";
    public static final String TAB_PLAY_TOGETHER = "playTogether";
    public static final String TAB_WORLD_CUP = "worldcup";
    public static final String IS_WORLD_CUP_RED_CLICKED = "IS_WORLD_CUP_RED_CLICKED";
    private static final String TAG = "InteractFragment";

    /**
     * Filled from the "tag_2" argument by the generated ARouter injector, which leaves it
     * unchanged when that argument is missing.
     */
    @AutowiredDoc(desc = "跳转到发现tab下的哪个页面", minVer = "7.16", eg = "/Discovery/PvpSquare")
    @Autowired(name = "tag_2")
    public String jumpToTag;
    /**
     * Sub-tab ids passed to the store action; only SubTabId.MORE is requested.
     */
    ITabId[] mTabIds = {SubTabId.MORE};
    /**
     * Starts empty and is replaced wholesale by the store result. onPageSelected, findIndexByTAG
     * and notifyShowRedDot index into it, so it must stay in the same order as the adapter's data;
     * refreshTab is always called with this same list, which keeps them aligned.
     */
    List<HomeTabInfo> mTabInfos = new ArrayList<>();
    private View mRootView;
    private InteractSubPageAdapter mInteractAdapter;
    private SelectedViewPager mInteractPager;
    private PagerSlidingTabStrip mInteractPagerTabs;
    private Banner mDiscoverBanner;
    private LinearLayout mDiscoverBannerll;
    private InteractModel interactModel;
    /**
     * Picture URLs in the same order as mInteractBannerList, rebuilt on every banner emission so
     * that banner positions map straight back to list entries.
     */
    private List<String> bannerImages = new CopyOnWriteArrayList<String>();
    private List<InteractBanner> mInteractBannerList = new CopyOnWriteArrayList<>();
    private static final String MOVIE_CHANNEL_TOP_BANNER_CLICK = "0005";//影视频道顶部运营位点击
    private static final String MOVIE_CHANNEL_TOP_BANNER_EXPOSURE = "0004";//影视频道顶部运营位曝光
    private static final String MOVIE_CHANNEL_EVENT_ID = "52908";//影视频道顶部运营位
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static, so the one-second click guard is shared by every instance of this fragment.
     */
    private static long lastClickTime;
    private EventBinder mEventBinder;

    /**
     * Attaches an empty Bundle so that getArguments is non-null for the ARouter injector and for
     * onResume.
     */
    public static InteractFragment newInstance() {
        InteractFragment interactFragment = new InteractFragment();
        Bundle bundle = new Bundle();
        interactFragment.setArguments(bundle);
        return interactFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetching here, before the view exists, means the result may arrive first; it is then
        // kept in mTabInfos and applied when onCreateView calls refreshTab.
        getSubTabInfos();
    }

    @SuppressLint("CheckResult")
    private void getSubTabInfos() {
        // The consumer swaps mTabInfos and calls refreshTab, so a result that lands after
        // onCreateView also reaches the adapter.
        YYStore.INSTANCE.dispatch(new InteractFragmentSubTabAction(getContext(), mTabIds, HomeTabId.DISCOVER))
                .subscribe((new Consumer<List<HomeTabInfo>>() {
                    @Override
                    public void accept(List<HomeTabInfo> homeTabInfo) {
                        MLog.info(TAG, "getSubTabInfos:%s", mTabInfos);
                        mTabInfos = homeTabInfo;
                        refreshTab(mTabInfos);
                    }
                }), RxUtils.errorConsumer(TAG));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MLog.info(TAG, "[onCreateView] " + getClass().getName());
        mRootView = inflater.inflate(R.layout.fragment_interact_newstyle, container, false);
        mDiscoverBanner = mRootView.findViewById(R.id.discoverBanner);
        mDiscoverBannerll = mRootView.findViewById(R.id.discoverBannerll);
        mInteractPagerTabs = mRootView.findViewById(R.id.tabs_interact);
        // This 3dp indicator height is overwritten with 0 by setInteractFragmentStyle a few lines
        // later.
        mInteractPagerTabs.setIndicatorHeight(ScreenUtil.getInstance().dip2px(3));
        mInteractPagerTabs.setTypeface(null, 0);
        mInteractPagerTabs.setTabBackground(R.drawable.nav_white_bg);
        mInteractPagerTabs.setUseFadeEffect(true);
        mInteractPagerTabs.setFadeEnabled(true);
        mInteractPagerTabs.setZoomMax(0.1f);
        setInteractFragmentStyle(mInteractPagerTabs, mRootView.findViewById(R.id.top_tabs_divider));
        mInteractPager = mRootView.findViewById(R.id.sp_interact);
        mInteractAdapter = new InteractSubPageAdapter(getContext(), getChildFragmentManager(), getArguments());
        mInteractPager.setAdapter(mInteractAdapter);
        mInteractPagerTabs.setViewPager(mInteractPager);
        mInteractPagerTabs.setOnPageChangeListener(new PagerSlidingTabStrip.SlidingTabListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int oldPosition, int position) {
                // Assumes mTabInfos matches the adapter's pages position for position.
                HomeTabInfo naviInfo = mTabInfos.get(position);
                String tabId = naviInfo.getTabId().getId();
                Property property = new Property(); // 统计
                property.putString("key1", String.valueOf(position));
                property.putString("key2", String.valueOf(naviInfo.getAlias()));
                property.putString("key3", "discover");
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("50001", "0004", property);
                // Selecting the world-cup tab marks its red dot as seen for good, through a
                // preference, before the tab-id switch runs.
                if (TAB_WORLD_CUP.equals(naviInfo.getAlias())) {
                    onWorldCupTabClicked();
                }
                switch (tabId) {
                    case "/Discovery/More":
                        // Entering the More page clears its dot and zeroes the stored counter that
                        // onCreateView reads back to decide the initial dot.
                        mInteractPagerTabs.showOrHideRed(position, false);
                        DiscoveryRedDotUtil.getInstance().setRefAppCounts(0);
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("52901", "0003");
                        break;
                    case "/Nearby/Home":
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("52901", "0001");
                        break;
                    case "/WolfGame/Home":
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("52901", "0002");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Applies any tab list that arrived before the adapter existed; with the initial empty
        // list, the adapter receives no tabs.
        refreshTab(mTabInfos);
		
        // A positive stored count shows the More-tab dot on creation, unless the pager is already
        // on that tab.
        int redDotCount = DiscoveryRedDotUtil.getInstance().getRefAppCounts();
        notifyShowRedDot(redDotCount > 0);

        /*一起玩小红点状态初始化*/
        boolean isShowPlayTogetherRedDot = false;
        // The core may be absent, in which case the play-together dot defaults to hidden.
        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            isShowPlayTogetherRedDot = CoreFactory.getCore(IDelayShowCore.class).isShowPlayTogetherRedDot();
        }
        notifyTabRedDot(TAB_PLAY_TOGETHER, isShowPlayTogetherRedDot);
        showWorldCupTabRedDot();
        return mRootView;
    }

    /**
     * Runs after the strip's own setup, so its zero indicator height and wrap-content width
     * override the earlier settings.
     */
    private void setInteractFragmentStyle(PagerSlidingTabStrip tabHost, View tabBottomDividerLine) {
        tabBottomDividerLine.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = tabHost.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabHost.setLayoutParams(layoutParams);
        tabHost.setNewStyle(true);
        tabHost.setIndicatorHeight(0);
        tabHost.setTextSize(20);
        tabHost.setTabPaddingLeftRight(DimensUtils.dip2pixel(tabHost.getContext(), 12));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is scoped to this fragment, while the observer is tied to the view lifecycle,
        // so a recreated view re-subscribes to the same model and receives its latest value.
        interactModel = ViewModelProviders.of(this).get(InteractModel.class);
        interactModel.discoverBannerRepo().observe(getViewLifecycleOwner(), new Observer<InteractBannerInfo>() {
            @Override
            public void onChanged(@Nullable InteractBannerInfo interactBannerInfo) {
                //清空数据，条目需要重新记录
                bannerImages.clear();
                // A null emission keeps the previous mInteractBannerList, so the old banners are
                // rebuilt from it and their exposures are reported again.
                if (interactBannerInfo != null) {
                    mInteractBannerList = interactBannerInfo.getBanners();
                    MLog.info(TAG, "[discoverBannerRepo] observe: " + interactBannerInfo.toString());
                }

                // Each non-empty emission logs one exposure per banner item, so refetches on show
                // or on double-tap report the exposures again.
                if (mInteractBannerList.size() !=0){
                    mDiscoverBannerll.setVisibility(View.VISIBLE);
                    for (InteractBanner item : mInteractBannerList) {
                        bannerImages.add(item.getPicUrl());
                        Property property = new Property();
                        property.putString("key1", String.valueOf(item.getId()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(MOVIE_CHANNEL_EVENT_ID, MOVIE_CHANNEL_TOP_BANNER_EXPOSURE, property);
                    }
                    mDiscoverBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // isLastClick returns true inside the one-second window, so rapid taps
                            // are dropped.
                            if (!isLastClick()) {
                                if (mInteractBannerList != null) {
                                    MLog.info(TAG, "bannerurl:" + mInteractBannerList.get(position));
                                    // The banner's action URL is parsed and handed to ARouter for
                                    // navigation; the banner position indexes mInteractBannerList
                                    // directly.
                                    ARouter.getInstance().build(Uri.parse(mInteractBannerList.get(position).getActionUrl())).navigation(getContext());
                                    Property property = new Property();
                                    property.putString("key1", String.valueOf(mInteractBannerList.get(position).getId()));
                                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(MOVIE_CHANNEL_EVENT_ID, MOVIE_CHANNEL_TOP_BANNER_CLICK, property);
                                }
                            }
                        }
                    });
                    mDiscoverBanner.setIndicatorGravity(5);
                    // Images come from bannerImages and are drawn by the GlideImageLoader class
                    // below.
                    mDiscoverBanner.setImages(bannerImages).isAutoPlay(true).setImageLoader(new GlideImageLoader()).start();
                }else {
                    mDiscoverBannerll.setVisibility(View.GONE);
                }
            }
        });
        interactModel.fetchBannerData();
    }

    /**
     * 刷新tab
     */
    private void refreshTab(List<HomeTabInfo> infos) {
        MLog.info(TAG, "refreshTab:%s", infos);
        // Before onCreateView the adapter is null and this does nothing; callers rely on mTabInfos
        // being reapplied later.
        if (mInteractAdapter != null) {
            mInteractAdapter.setData(infos);
            // The pager jumps to the tab the store marked as selected each time the list is
            // refreshed.
            int selectedIndex = getSelectedIndexForDiscovery(infos);
            mInteractPager.setCurrentItem(selectedIndex);
            if (mInteractPagerTabs != null) {
                mInteractPagerTabs.notifyDataSetChanged();
            }
        }
    }

    private int getSelectedIndexForDiscovery(List<HomeTabInfo> infoList) {
        int index = 0;
        // Scans the whole list, so the last selected entry wins, and 0 is returned when none is
        // selected; for flags false, true, true it returns 2.
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).isSelected()) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The route path stored in the arguments names the sub-tab to open; for example,
            // "/Discovery/More" matches the More tab's id.
            String tag = ARouterUtil.INSTANCE.getRoutePathForBundle(bundle);
            MLog.debug(TAG, "[onResume] tag = " + tag);
            if (tag != null) {
                int index = findIndexByTAG(tag);
                if (index != -1) {
                    mInteractPager.setCurrentItem(index);
                    // The current fragment is looked up after the page switch, and the whole
                    // argument bundle is copied into its arguments so the sub-page sees the route
                    // extras; a page with null arguments receives nothing.
                    BaseFragment item = mInteractAdapter.getCurrenFragment();
                    if (null != item && null != item.getArguments()) {
                        MLog.debug(TAG, "[onResume] object = " + item + ", bundle = " + bundle.toString());
                        item.getArguments().putAll(bundle);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private int findIndexByTAG(String tag) {
        // Returns the first tab whose id equals the tag, or -1 otherwise.
        if (!FP.empty(tag)) {
            for (int i = 0; i < mTabInfos.size(); i++) {
                HomeTabInfo info = mTabInfos.get(i);
                if (tag.equals(info.getTabId().getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showWorldCupTabRedDot() {
        // The default of false means the world-cup dot shows until onWorldCupTabClicked stores
        // true.
        boolean isWorldTabClicked = CommonPref.instance().getBoolean(IS_WORLD_CUP_RED_CLICKED, false);
        notifyTabRedDot(TAB_WORLD_CUP, !isWorldTabClicked);
    }

    private void onWorldCupTabClicked() {
        CommonPref.instance().putBoolean(IS_WORLD_CUP_RED_CLICKED, true);
        notifyTabRedDot(TAB_WORLD_CUP, false);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void notifyShowRedDot(IDiscoveryRedDotClient_notifyShowRedDot_EventArgs busEventArgs) {
        boolean showRed = busEventArgs.getShowRed();
        notifyShowRedDot(showRed);
    }

    /**
     * Finds the first tab with id "/Discovery/More"; idx stays -1 when there is none.
     */
    public void notifyShowRedDot(boolean showRed) {
        int idx = -1;
        for (int i = 0; i < mTabInfos.size(); i++) {
            HomeTabInfo info = mTabInfos.get(i);
            if ("/Discovery/More".equals(info.getTabId().getId())) {
                idx = i;
                break;
            }
        }

        /**当前处于‘更多’页面’隐藏红点’*/
        if (mInteractPager.getCurrentItem() == idx) {
            DiscoveryRedDotUtil.getInstance().setRefAppCounts(0);
            showRed = false;
        }
        mInteractPagerTabs.showOrHideRed(idx, showRed);
    }

    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        notifyTabRedDot(TAB_PLAY_TOGETHER, false);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void notifyTabRedDot(IDiscoveryRedDotClient_notifyTabRedDot_EventArgs busEventArgs) {
        String tabAlias = busEventArgs.getTabAlias();
        boolean isShow = busEventArgs.getIsShow();
        notifyTabRedDot(tabAlias, isShow);
    }

    public void notifyTabRedDot(String tabAlias, boolean isShow) {
        if (tabAlias != null && mInteractAdapter != null) {
            // The adapter maps the alias to a position; -1 means there is no such tab, and nothing
            // is changed.
            int index = mInteractAdapter.getTabPosition(tabAlias);
            if (mInteractPager != null && index != -1) {
                mInteractPagerTabs.showOrHideRed(index, isShow);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts the page's visibility to the default bus on every hide or show, and refetches
        // banners when shown; interactModel is null until onViewCreated.
        RxBus.getDefault().post(new IDiscoverPageClient_onDiscoverPageVisibleChanged_EventArgs(!hidden));
        if (!hidden && interactModel != null) {
            interactModel.fetchBannerData();
        }
    }

    public void onTabChange() {
        MLog.info(TAG, "onTabChange");
    }

    @Override
    public void onTabDoubleClick() {
        MLog.info(TAG, "onTabDoubleClick");
        if (mInteractAdapter != null) {
            // The refresh goes to the page in view: IRefreshToHead is tried before ITabAction, so
            // a page implementing both gets only refreshData.
            BaseFragment f = mInteractAdapter.getPosFragment(mInteractPager.getCurrentItem());
            if (f != null) {
                if (f instanceof IRefreshToHead) {
                    ((IRefreshToHead) f).refreshData();
                } else if (f instanceof ITabAction) {
                    ((ITabAction) f).onTabDoubleClick();
                }
            }
        }
        // The banner is refetched on every double tap, whether or not a page was refreshed.
        if (interactModel != null) {
            interactModel.fetchBannerData();
        }
    }

    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Caches every image to disk, shows the default live drawable while loading, and skips
            // the load animation.
            RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_live_drawable).dontAnimate();
            HpImageLoader.INSTANCE.loadImage(imageView, String.valueOf(path), options);
        }

        @Override
        public ImageView createImageView(Context context) {
            RoundPressImageView roundPressImageView = new RoundPressImageView(context);
            roundPressImageView.setDetachResetDrawableFlag(false);
            return roundPressImageView;
        }
    }

    /**
     * Click debounce: compares the gap since the previous call with MIN_DELAY_TIME and always
     * records the current time. With the previous call at t and this one at t+400 ms, 400 < 1000,
     * so it returns true and the click is ignored. The next click must then come at least 1000 ms
     * after this one, not after the last accepted click.
     */
    private static boolean isLastClick() {
        boolean flag = true;
        long currentClickTime                                                                               = System.currentTimeMillis();
        MLog.info(TAG, "jiangeTime is " + (currentClickTime - lastClickTime));
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME)
            flag = false;

        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused; its compareAndSet guard keeps a second bindEvent
        // from registering again.
        if (mEventBinder == null) {
            mEventBinder = new InteractFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // There is nothing to release if onEventBind never ran.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
