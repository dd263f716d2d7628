/*
 * FrameLayout hosting one PushListView, 300 dp tall and 100 dp below the top, laid out as a
 * vertical list that cannot be scrolled. Both touch overrides return false, so the frame neither
 * takes touches from its list nor consumes any itself. setAdapter attaches a TimeElapseAdapter and
 * cancel detaches it.
 */
package com.yy.mobile.ui.widget.timeelapse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yy.mobile.ui.utils.DimensUtils;

public class TimeElapseView extends FrameLayout {

    public TimeElapseView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeElapseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeElapseView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    PushListView mPushListView = null;


    private void init(Context context) {
        mPushListView = new PushListView(context);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip2pixel(context,300));
        lp.setMargins(0, DimensUtils.dip2pixel(context, 100), 0, 0);
        addView(mPushListView, lp);
        // Moves the list to the end of the current children so it draws above them.
        mPushListView.bringToFront();
        // With scrolling off, rows move only through the adapter's notifications.
        mPushListView.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return false;
    }

    public void setAdapter(final TimeElapseAdapter adapter) {
        mPushListView.setAdapter(adapter);
    }

    public void cancel() {
        if(mPushListView != null){
            // Detaching the adapter makes the list drop its rows; PushMessageManager calls this
            // when unregistering.
            mPushListView.setAdapter(null);
        }
    }
}
