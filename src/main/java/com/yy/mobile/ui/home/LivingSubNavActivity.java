/*
 * Shows the sub-tabs of one live navigation category as a swipeable pager under a sliding tab
 * strip. onCreate reads the category, a sub-item and a starting tab index from the intent,
 * configures the strip, copies the category's navs into mSubNavs and the adapter, and links pager
 * and strip. After the first layout pass, measureEditWidth reserves room for the edit area and
 * jumps to the starting tab. Selecting a page sends statistics and records the index in IHomeCore.
 * The adapter builds routed tiny-video fragments for the "shenqu" and "duanpai" tabs and a
 * SubNavHomeFragment for the others.
 */
package com.yy.mobile.ui.home;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.homeapi.core.IHomeCore;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.DialogBaseActivity;
import com.yy.mobile.ui.home.utils.LivingStatisticUtils;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.FixedPageFragmentAdapter;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播子nav页
 */
public class LivingSubNavActivity extends DialogBaseActivity {

    public static final String LIVING_NAV_INFO = "living_nav_info";
    public static final String SUB_NAV_INFO = "sub_nav_info";
    public static final String SUB_NAV_TAB_ID = "sub_nav_tab_id";
    /**
     * Pages kept alive on each side of the current one once the adapter is attached.
     */
    public static final int OFFSCREEN_LIMIT = 2;

    private PagerSlidingTabStrip mPagerSliding;
    public SelectedViewPager mViewPager;
    private ImageView mImgBack;
    private RelativeLayout mEdit;
    private SubNavPagerAdapter mAdapter;
    /**
     * Activity-side copy of the category's navs; the adapter also reads tab titles from it.
     */
    private List<SubLiveNavItem> mSubNavs = new ArrayList<>();
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubLiveItem;
    /**
     * Index of the tab to open first; -1, the default when the extra is absent, means none.
     */
    private int tabId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_sub_nav_layout);
        if (getIntent() != null) {
            mNavInfo = getIntent().getParcelableExtra(LIVING_NAV_INFO);
            mSubLiveItem = getIntent().getParcelableExtra(SUB_NAV_INFO);
            tabId = getIntent().getIntExtra(SUB_NAV_TAB_ID, -1);
        }
        // The strip must be set up before initView links it to the pager, and measureEditWidth
        // runs last because it reads mSubNavs, which setData fills.
        initPagerSlidingTab();
        initView();
        measureEditWidth();
    }

    /**
     * 初始化子tab导航
     */
    private void initPagerSlidingTab() {
        mPagerSliding = findViewById(R.id.sub_top_tab_navs);
        mPagerSliding.setTypeface(null, Typeface.NORMAL);
        mPagerSliding.setShouldExpand(true);
        mPagerSliding.setUseFadeEffect(true);
        mPagerSliding.setFadeEnabled(true);
        mPagerSliding.setZoomMax(0.15f);
    }

    private void initView() {
        mViewPager = findViewById(R.id.pager);
        mViewPager.setOffscreenPageLimit(0);
        mImgBack = findViewById(R.id.sub_nav_back);
        mEdit = findViewById(R.id.edit);


        mAdapter = new SubNavPagerAdapter(getSupportFragmentManager());
        // Filling the nav list before setAdapter means the pager sees the full page count when
        // attached.
        setData();
        mViewPager.setAdapter(mAdapter);
        mPagerSliding.setViewPager(mViewPager);
        mPagerSliding.setOnPageChangeListener(mPageListener);
        mViewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingSubNavActivity.this.finish();
            }
        });
    }

    public void measureEditWidth() {
        ViewTreeObserver vto = mEdit.getViewTreeObserver();
        // The listener removes itself on its first call so the adjustment runs once; below API 16
        // only the older removeGlobalOnLayoutListener name is available.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    mEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // With two or fewer tabs the strip gets right padding equal to the edit area's
                // width; with more, that width goes to minusOffset.
                if (mSubNavs.size() <= 2) {
                    mPagerSliding.setPadding(0, 0, mEdit.getMeasuredWidth(), 0);
                } else {
                    mPagerSliding.minusOffset(mEdit.getMeasuredWidth());
                }
                // Switching tabs waits until after layout so the strip has its final dimensions.
                setCurrentTab();
            }
        });
    }

    /**
     * The list is copied only when the category has navs; otherwise the adapter keeps its empty
     * list and getCount returns 0.
     */
    private void setData() {
        if (mNavInfo != null &&
                !FP.empty(mNavInfo.getNavs()) && mSubNavs != null) {
            mSubNavs.clear();
            mSubNavs.addAll(mNavInfo.getNavs());
        }
        if (mSubNavs.size() > 0) {
            mAdapter.setNavList(mSubNavs);
        }
    }

    private void setCurrentTab() {
        if (tabId != -1) {
            mViewPager.setCurrentItem(tabId);
            CoreManager.getCore(IHomeCore.class).setSubActivityIndex(tabId);
            // The pager already starts at item 0, so for tab 0 setFirstOnPageSelected is called
            // explicitly.
            if (tabId == 0) {
                mViewPager.setFirstOnPageSelected();
            }
        }
    }

    private PagerSlidingTabStrip.SlidingTabListener mPageListener = new PagerSlidingTabStrip.SlidingTabListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Example: category biz "game" and sub biz "lol" give pageId "game_lol"; sub biz "idx"
        // gives just "game". An empty sub biz sends nothing and leaves the IHomeCore index
        // unchanged.
        @Override
        public void onPageSelected(int oldPosition, int position) {
            if (mNavInfo != null) {
                String subBiz = mNavInfo.getNavs().get(position).biz;
                if (FP.empty(subBiz)) {
                    return;
                } else {
                    // The loading statistic is skipped for the two tiny-video tabs.
                    if (!subBiz.equals("shenqu")
                            && !subBiz.equals("duanpai")) {
                        LivingStatisticUtils.INSTANCE.sendLivingHomePageLoading(mNavInfo.biz + "_" + subBiz);
                    }
                    String pageId;
                    if(subBiz.equals("idx")){
                        pageId = mNavInfo.biz;
                    }else{
                        pageId  = mNavInfo.biz + "_" + subBiz;
                    }
                    LivingStatisticUtils.INSTANCE.sendSubNavClickEvent(mNavInfo, pageId);

                    // Exposure is reported for the page being left, keyed as category biz, old sub
                    // biz and "idx" joined with no separator, such as "gamelolidx".
                    if (mNavInfo != null && !FP.empty(mSubNavs) && mSubNavs.get(oldPosition) != null) {
                        LivingStatisticUtils.INSTANCE.sendStatisticForPagerExposure(mNavInfo.biz + mSubNavs.get(oldPosition).biz + "idx", mNavInfo, mSubNavs.get(oldPosition));
                    }
                    // The returned fragment is discarded; the call still runs getItem's
                    // setSubHomeCurPos update and builds a new fragment.
                    mAdapter.getItem(position);
                    CoreManager.getCore(IHomeCore.class).setSubActivityIndex(position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private class SubNavPagerAdapter extends FixedPageFragmentAdapter {

        private List<SubLiveNavItem> mNavList = new ArrayList<>();
        private PagerFragment mCurrentView;

        SubNavPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page the pager reports as primary, cast to PagerFragment, for
            // getPrimaryItem.
            mCurrentView = (PagerFragment) object;
        }

        public PagerFragment getPrimaryItem() {
            return mCurrentView;
        }

        @Override
        public Fragment getItem(int position) {

            if (!FP.empty(mNavList)) {
                if (mPagerSliding != null) {
                    // Records the strip's current position, which may differ from the position
                    // being built.
                    CoreFactory.getCore(IHomepageLiveCore.class).setSubHomeCurPos(mPagerSliding.getCurrentPosition());
                }
                if (mNavList.get(position).biz.equals("shenqu")) {
                    // completion resolves the route's destination class from the router's tables,
                    // and the fragment is then instantiated by that class name.
                    Postcard mPostcard = ARouter.getInstance().build("/TinyVideo/Music");
                    LogisticsCenter.completion(mPostcard);
                    Class<?> destination = mPostcard.getDestination();
                    return Fragment.instantiate(getBaseContext(), destination.getName());
                } else if (mNavList.get(position).biz.equals("duanpai")) {
                    Postcard mPostcard = ARouter.getInstance().build("/TinyVideo/Square");
                    LogisticsCenter.completion(mPostcard);
                    Class<?> destination = mPostcard.getDestination();
                    return Fragment.instantiate(getBaseContext(), destination.getName());
                } else {

                    // The nav item is read from mNavInfo rather than mNavList; after setData both
                    // hold the same entries.
                    return SubNavHomeFragment.newInstance(mNavInfo, position, mNavInfo.getNavs().get(position));
                }

            } else {
                // Fallback page when no navs were set.
                return new PagerFragment();
            }
        }

        @Override
        public int getCount() {
            return mNavList.size();
        }

        public List<SubLiveNavItem> getData() {
            return mNavList;
        }

        /**
         * Replaces the contents while keeping the same list object.
         */
        public void setNavList(List<SubLiveNavItem> data) {
            if (mNavList != null) {
                mNavList.clear();
                mNavList.addAll(data);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the activity's mSubNavs, which setData fills with the same entries
            // as mNavList.
            return mSubNavs.get(position).name;
        }
    }
}
