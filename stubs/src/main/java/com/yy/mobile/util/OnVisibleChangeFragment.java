// Stand-in for the app's SDK: a fragment that tells when it becomes visible to the user (resumed and hinted visible).
package com.yy.mobile.util;

import com.yy.mobile.ui.BaseLinkFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class OnVisibleChangeFragment extends BaseLinkFragment {
    private final BehaviorSubject<Boolean> mVisible = BehaviorSubject.createDefault(Boolean.FALSE);
    private boolean mFirstVisibleDone;
    private boolean mParentVisible = true;

    /** A child page is visible only while the page holding it is. */
    public void setParentFragmentVisible(boolean visible) {
        mParentVisible = visible;
        updateVisible(visible && isResumed() && getUserVisibleHint() && !isHidden());
    }

    /** Called once, the first time the fragment becomes visible. */
    public void onFragmentFirstVisible() {
    }

    /** Called each time the visibility changes. */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    /** The visibility changes as a stream (starting with the current one). */
    public Observable<Boolean> onFragmentVisibleChange() {
        return mVisible.distinctUntilChanged();
    }

    public boolean isThisFragmentVisible() {
        return Boolean.TRUE.equals(mVisible.getValue());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser && isResumed());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden && isResumed() && getUserVisibleHint());
    }

    private void updateVisible(boolean visible) {
        visible = visible && mParentVisible;
        if (visible == isThisFragmentVisible()) {
            return;
        }
        mVisible.onNext(visible);
        if (visible && !mFirstVisibleDone) {
            mFirstVisibleDone = true;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }
}
