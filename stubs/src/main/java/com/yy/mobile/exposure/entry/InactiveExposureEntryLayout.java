// Stand-in for the app's SDK: the floating inactive-user exposure entry of a page (a plain view holding the entry).
package com.yy.mobile.exposure.entry;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.exposure.NearByInactiveExMgr;

public class InactiveExposureEntryLayout {
    private final InactiveBizType mType;
    private final FrameLayout mRoot;

    public InactiveExposureEntryLayout(Fragment fragment, InactiveBizType type) {
        mType = type;
        mRoot = new FrameLayout(fragment.requireContext());
        mRoot.setVisibility(View.GONE);
    }

    public View getRootView() {
        return mRoot;
    }

    public InactiveBizType getType() {
        return mType;
    }

    /** Shows the entry when there is something to recommend. */
    public void show(NearByInactiveExMgr.NearbyEntryInfo info) {
        boolean has = info != null && !info.recmdInfoList.isEmpty();
        mRoot.setVisibility(has ? View.VISIBLE : View.GONE);
        NearByInactiveExMgr.INSTANCE.setShowing(has);
    }

    public void hide() {
        mRoot.setVisibility(View.GONE);
        NearByInactiveExMgr.INSTANCE.setShowing(false);
    }

    /** Half-hides the entry while the list scrolls and restores it when it rests. */
    public void scrollChangeEntryStatus(int scrollState) {
        mRoot.setAlpha(scrollState == RecyclerView.SCROLL_STATE_IDLE ? 1f : 0.5f);
    }
}
