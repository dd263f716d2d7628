// Stand-in for the app's SDK: the follow tab's moment page as the host's follow tab drives it.
package com.yy.mobile.ui.home.followtab;

import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.BaseFragment;

public interface IFollowMomentFragment {
    BaseFragment<?, ?> getFragment();

    IRefreshToHead getRefreshHead();

    boolean isLastRefreshTimeBeyondInterval();

    void onParentFragmentHiddenChanged(boolean hidden);

    void setBadgeControl(BadgeControl badgeControl);

    void showRedDotForMomentTab();

    /** The follow tab's badge, shown or hidden by the moment page. */
    interface BadgeControl {
        void bagControl(boolean show);
    }
}
