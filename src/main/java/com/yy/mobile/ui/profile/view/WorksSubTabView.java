package com.yy.mobile.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs (its child views, in order); the selected tab is marked selected and a tap selects
 * a tab and tells the listener.
 */
public class WorksSubTabView extends LinearLayout {

    public interface ItemClickListener {
        void onTabItemClick(int curPosition, int prePosition);
    }

    private ItemClickListener mListener;
    /**
     * This is -1 until a tab is selected, so the first listener call gets -1 as the previous
     * position.
     */
    private int mSelected = -1;

    public WorksSubTabView(Context context) {
        super(context);
    }

    public WorksSubTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorksSubTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemClickedListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every added child becomes a tab. Its index is read at tap time, so it follows later
        // insertions and removals.
        child.setOnClickListener(v -> selectTab(indexOfChild(v)));
    }

    /** Selects the tab at position and tells the listener, unless it is selected already. */
    public void selectTab(int position) {
        // Out-of-range positions are ignored, and so is tapping the current tab. The listener
        // never hears the same position twice in a row.
        if (position < 0 || position >= getChildCount() || position == mSelected) {
            return;
        }
        int previous = mSelected;
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (mListener != null) {
            mListener.onTabItemClick(position, previous);
        }
    }

    public int getSelectedPosition() {
        return mSelected;
    }
}
