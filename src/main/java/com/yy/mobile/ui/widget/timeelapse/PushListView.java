package com.yy.mobile.ui.widget.timeelapse;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of pushed messages over a time-elapse view; it draws no over-scroll glow.
 */
public class PushListView extends RecyclerView {
    public PushListView(Context context) {
        super(context);
        // Set in the constructor so no glow is drawn at either end of the scroll.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
