/*
 * Hosts a ViewPager of works sub-tabs for one anchor, with a WorksSubTabView tab strip that moves
 * the pager when a tab is clicked. The anchor uid goes from newInstance into the fragment
 * arguments, and from there into one bundle that initView hands to every child page. Pages are
 * built from the WorksTabConfig.factory() tab infos, each resolved from its url through ARouter,
 * with BaseLinkFragment as the fallback. The adapter's setPrimaryItem tracks the current
 * BaseRequestFragment in curFragment, and onFragmentVisibleChange forwards this fragment's own
 * visibility to that page.
 */
package com.yy.mobile.ui.profile.anchor;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.profile.WorksTabConfig;
import com.yy.mobile.ui.profile.view.BaseRequestFragment;
import com.yy.mobile.ui.profile.view.WorksSubTabView;
import com.yy.mobile.util.OnVisibleChangeFragment;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.tabconfig.TabInfo;
import com.yyproto.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class WorksFragment extends OnVisibleChangeFragment implements WorksSubTabView.ItemClickListener {
    protected static final String TAG = "WorksFragment";

    /**
     * This argument key is shared by this fragment and the bundle given to its child pages.
     */
    public static String KEY_ANCHOR_UID = "anchor_uid_key";

    private Long anchorUid = 0L;

    private ViewPager pager;
    private WorksSubTabView tab;

    /**
     * anchorUid is kept in a field and in the arguments, and is passed to child pages
     * through the bundle built in initView. The isSignAnchor parameter is accepted but not used.
     */
    public static WorksFragment newInstance(Long anchorUid, boolean isSignAnchor){
        WorksFragment fragment = new WorksFragment();
        fragment.anchorUid = anchorUid;
        Bundle args = new Bundle();
        args.putLong(KEY_ANCHOR_UID, anchorUid);
        fragment.setArguments(args);

        fragment.setParentFragmentVisible(true);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_works_layout, null);

        initView(view);
        return view;
    }

    private void initView(View viewRoot) {
        pager = viewRoot.findViewById(R.id.viewpager);
        // Keeps up to two pages on each side alive, so switching between nearby tabs does not
        // recreate their fragments.
        pager.setOffscreenPageLimit(2);
        // The arguments win over the field, which is only the fallback (0 by default). A fragment
        // rebuilt from its saved arguments without newInstance therefore still gets the uid.
        if (getArguments() != null) {
            anchorUid = getArguments().getLong(KEY_ANCHOR_UID, anchorUid);
        }
        // The adapter passes this one bundle instance to every child it creates.
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ANCHOR_UID, anchorUid);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), bundle);
        adapter.setData(WorksTabConfig.factory());
        pager.setAdapter(adapter);

        tab = viewRoot.findViewById(R.id.nav_view);
        tab.setItemClickedListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(tab != null){
            // Selects index 1, the second tab, once onCreateView has built the tab view.
            tab.selectTab(1);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        MLog.info(TAG, "onFragmentVisibleChange: " + isVisible);

        // curFragment stays null until the adapter first reports a primary page.
        if (curFragment != null) {
            curFragment.onVisibleChange(isVisible);
        }
    }

    /**
     * Only setPrimaryItem sets this; it holds the page last told it is visible.
     */
    protected BaseRequestFragment curFragment;

    /**
     * prePosition is not used; the pager simply moves to curPosition.
     */
    @Override
    public void onTabItemClick(int curPosition, int prePosition) {
        if (pager != null) {
            pager.setCurrentItem(curPosition);
        }
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        protected List<TabInfo> data = new ArrayList<>();

        private Bundle mBundle;

        public ViewPagerAdapter(FragmentManager fm, Bundle bundle) {
            super(fm);
            mBundle = bundle;
        }

        @Override
        public Fragment getItem(int i) {
            // A position past the tab data returns an empty BaseLinkFragment instead of failing.
            if (i < data.size()) {
                TabInfo tabInfo = data.get(i);
                return createFragment(tabInfo.url);
            }
            return new BaseLinkFragment();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // setPrimaryItem can be called again for the same page, so the identity check skips
            // those calls. On a real change, the old page is told it is hidden before the new one
            // is told it is shown.
            if (object instanceof BaseRequestFragment && curFragment != object) {
                MLog.info(TAG, "primary Item change: " + object.getClass().getSimpleName());
                if (curFragment != null) {
                    curFragment.onVisibleChange(false);
                }
                curFragment = (BaseRequestFragment) object;
                curFragment.onVisibleChange(true);
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position < data.size()) {
                return data.get(position).name;
            }
            return "";
        }

        /**
         * Null or empty input keeps the current tabs; otherwise the list is copied, so later
         * changes to the caller's list do not reach the adapter.
         */
        public void setData(List<TabInfo> data) {
            if (!FP.empty(data)) {
                this.data = new ArrayList<>(data);
                notifyDataSetChanged();
            }
        }

        private Fragment createFragment(String url) {
            Fragment mNavigation = (Fragment) ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation();
            // A null result from ARouter falls back to BaseLinkFragment, and whichever fragment is
            // returned gets the shared bundle as its arguments.
            if (mNavigation == null) {
                mNavigation = new BaseLinkFragment();
            }

            mNavigation.setArguments(mBundle);

            return mNavigation;
        }
    }
}
