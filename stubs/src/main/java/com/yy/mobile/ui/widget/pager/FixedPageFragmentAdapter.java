// Stand-in for the app's SDK: pager adapter for PagerFragment pages (see FixedFragmentStatePagerAdapter) that keeps the live page of each position.
package com.yy.mobile.ui.widget.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.widget.BaseFragment;

public abstract class FixedPageFragmentAdapter extends FixedFragmentStatePagerAdapter {
    private final SparseArray<BaseFragment> mFragments = new SparseArray<>();

    public FixedPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseFragment) {
            mFragments.put(position, (BaseFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page shown at this position, or null when it isn't created. */
    public BaseFragment getPosFragment(int position) {
        return mFragments.get(position);
    }
}
