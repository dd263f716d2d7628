// Stand-in for the app's SDK: a page of a SelectedViewPager; told when it becomes or stops being the shown page.
package com.yy.mobile.ui.widget.pager;

import android.view.View;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.BaseLinkFragment;

public class PagerFragment extends BaseLinkFragment<MvpPresenter<MvpView>, MvpView> {
    protected boolean isSelected;

    /** The pager now shows this page. */
    public void onSelected(int position) {
        isSelected = true;
    }

    /** The pager moved away from this page. */
    public void onUnSelected(int position) {
        isSelected = false;
    }

    /** The pager moved from page oldPosition to page newPosition, this page being the new one. */
    public void onPageChange(int oldPosition, int newPosition) {
    }

    /** The pager came to rest on this page. */
    public void onPageScrollComplete(int position) {
    }

    /** The tab of this page was tapped twice. */
    public void onTabDoubleClick() {
    }

    /** Click handler of the "no live data" status view; none by default. */
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }
}
