// Stand-in for the app's SDK: a list scroll listener that asks for the next page when the end comes near.
package com.yy.mobile.ui.widget;

import android.widget.AbsListView;

public class EndlessListScrollListener implements AbsListView.OnScrollListener {

    public interface EndlessListener {
        /** Whether there is more to load; false keeps the list as it is. */
        boolean shouldLoadData();

        void onLoadData();
    }

    private final StatusLayout statusLayout;
    private EndlessListener listener;
    private AbsListView.OnScrollListener parentListener;
    private int visibleThreshold = 1;
    private boolean loading;

    public EndlessListScrollListener(StatusLayout statusLayout) {
        this.statusLayout = statusLayout;
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    /** Also told of every scroll event. */
    public void setParentOnScrollListener(AbsListView.OnScrollListener listener) {
        parentListener = listener;
    }

    /** How many items before the end the next page is asked for. */
    public void setVisibleThreshold(int threshold) {
        visibleThreshold = Math.max(0, threshold);
    }

    /** The asked page has come (or failed): the footer goes and the next page may be asked for. */
    public void onLoadComplete() {
        loading = false;
        if (statusLayout != null) {
            statusLayout.hideLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (parentListener != null) {
            parentListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (parentListener != null) {
            parentListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (loading || listener == null || totalItemCount == 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount && listener.shouldLoadData()) {
            loading = true;
            if (statusLayout != null) {
                statusLayout.showLoadMore();
            }
            listener.onLoadData();
        }
    }
}
