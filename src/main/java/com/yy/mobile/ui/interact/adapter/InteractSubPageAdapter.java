/*
 * Supplies a ViewPager with one fragment per HomeTabInfo tab and keeps fragments across tab-list
 * updates where it can. setData first compares the new tab list with the current one position by
 * position, recording the fragment class of every tab that stayed equal, and then replaces the
 * list and notifies the pager. The pager then asks getItemPosition about each live fragment:
 * classes in that record stay, and all others are dropped and rebuilt through getItem.
 * setPrimaryItem remembers the fragment currently shown so callers can reach it.
 */
package com.yy.mobile.ui.interact.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.homeapi.tab.HomeTabInfo;
import com.yy.mobile.ui.widget.BaseFragment;
import com.yy.mobile.ui.widget.pager.FixedPageFragmentAdapter;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class InteractSubPageAdapter extends FixedPageFragmentAdapter {

    private static final String TAG = "InteractSubPageAdapter";

    /**
     * Current tabs. This list is only ever cleared and refilled, so its reference never changes.
     */
    private List<HomeTabInfo> navItems = new ArrayList<>();

    /**
     * Fragment classes that getItemPosition keeps across the latest setData. diffChange rebuilds
     * this list on each call.
     */
    private List<Class<? extends Fragment>> unChangeList = new ArrayList<>();

    private Bundle mBundle;
    private Context mContext;
    private BaseFragment mCurrenFragment;

    public InteractSubPageAdapter(Context context, FragmentManager fm, Bundle bundle) {
        super(fm);
        mContext = context;
        mBundle = bundle;
    }

    public void setData(List<HomeTabInfo> navs) {
        // Must run before the clear below, because the old list passed here is navItems itself and
        // would be empty afterwards.
        diffChange(navs, navItems);
        navItems.clear();
        navItems.addAll(navs);
        // Causes the pager to call getItemPosition on each existing fragment, so unChangeList has
        // to be ready by this point.
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof BaseFragment) {
            // A primary item that is not a BaseFragment leaves the previously recorded fragment in
            // place.
            mCurrenFragment = (BaseFragment) object;
        }
    }

    public BaseFragment getCurrenFragment() {
        return mCurrenFragment;
    }

    @Override
    public BaseFragment getItem(int position) {
        HomeTabInfo navItem = navItems.get(position);
        if (navItem != null) {
            Bundle itemBundle = new Bundle();
            // The tab's bundle is copied after the adapter-wide one, so on a shared key the tab's
            // value wins.
            itemBundle.putAll(mBundle);
            itemBundle.putAll(navItem.getBundle());
            MLog.info(TAG, "[getItem] itemBundle = " + itemBundle.toString());
            // A tab with no fragment name gets a bare PagerFragment, and that fragment receives no
            // arguments bundle.
            if (TextUtils.isEmpty(navItem.getFragmentName())) {
                return (BaseFragment) new PagerFragment();
            } else {
                return (BaseFragment) Fragment.instantiate(mContext, navItem.getFragmentName(), itemBundle);
            }
        } else {
            MLog.warn(TAG, "[getItem] bug:" + navItems.size());
            return (BaseFragment) new PagerFragment();
        }
    }

    @Override
    public int getCount() {
        MLog.debug(TAG, "[getCount]" + navItems.size());
        return navItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return navItems.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Only the class is checked, not the position. Example: old tabs [A,B], new tabs [A,C]
        // keeps A's fragment, while B's fragment gets POSITION_NONE and is replaced by getItem for
        // index 1.
        Boolean ret = unChangeList.contains(object.getClass());
        MLog.info(TAG, "fragment position is no change:" + ret + " obj is:" + object.getClass().getSimpleName());
        return ret ? POSITION_UNCHANGED : POSITION_NONE;
    }


    /**
     * 插件改变后 对应的位置的fragment也发生了变化，需要从ViewPager中删除fragment，并添加新的fragment
     *
     * @param news 新的tab
     * @param olds old的tab
     */
    private void diffChange(List<HomeTabInfo> news, List<HomeTabInfo> olds) {
        unChangeList.clear();
        // Only indices present in both lists are compared. Tabs added beyond the old length always
        // get new fragments.
        for (int i = 0; i < olds.size() && i < news.size(); i++) {
            HomeTabInfo oldInfo = olds.get(i);
            HomeTabInfo newInfo = news.get(i);
            if (oldInfo.equals(newInfo)) {
                unChangeList.add(newInfo.getTabId().getFragment());
            }
        }
    }

    /**
     * Returns the index of the first tab whose alias equals the argument, or -1 for an empty alias
     * or no match.
     */
    public int getTabPosition(String alias) {
        if (FP.empty(alias)) return -1;
        for (int t = 0; t < navItems.size(); t++) {
            HomeTabInfo info = navItems.get(t);
            if (alias.equals(info.getAlias())) {
                return t;
            }
        }
        return -1;
    }

    public HomeTabInfo getItemData(int pos) {
        if (navItems != null) {
            // Throws IndexOutOfBoundsException when pos is outside the current tab list.
            return navItems.get(pos);
        }
        return null;
    }
}
