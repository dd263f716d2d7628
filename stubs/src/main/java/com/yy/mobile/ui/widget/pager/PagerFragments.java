// Stand-in for the app's SDK: finds the page fragment a pager adapter holds for a position.
package com.yy.mobile.ui.widget.pager;

import androidx.fragment.app.FragmentStatePagerAdapter;

final class PagerFragments {
    private PagerFragments() {
    }

    static PagerFragment at(SelectedViewPager pager, int position) {
        if (!(pager.getAdapter() instanceof FragmentStatePagerAdapter) || position < 0
                || position >= pager.getAdapter().getCount()) {
            return null;
        }
        // For a page that exists, instantiateItem hands back the fragment already created.
        Object item = ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
        return item instanceof PagerFragment ? (PagerFragment) item : null;
    }
}
