// Stand-in for the app's SDK: pauses Glide requests while a list scrolls (or flings) and resumes when it rests.
package com.yy.mobile.image;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

public class PauseOnScrollListener implements AbsListView.OnScrollListener {
    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;
    private final AbsListView.OnScrollListener mExternal;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this(pauseOnScroll, pauseOnFling, null);
    }

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener external) {
        mPauseOnScroll = pauseOnScroll;
        mPauseOnFling = pauseOnFling;
        mExternal = external;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean pause = (scrollState == SCROLL_STATE_TOUCH_SCROLL && mPauseOnScroll)
                || (scrollState == SCROLL_STATE_FLING && mPauseOnFling);
        try {
            if (pause) {
                Glide.with(view.getContext()).pauseRequests();
            } else {
                Glide.with(view.getContext()).resumeRequests();
            }
        } catch (IllegalArgumentException ignored) {
            // the list's activity is already destroyed
        }
        if (mExternal != null) {
            mExternal.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mExternal != null) {
            mExternal.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
