// Stand-in for the app's SDK: a ViewPager that tells its PagerFragment pages when they are selected,
// unselected, and when scrolling came to rest on them.
package com.yy.mobile.ui.widget.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SelectedViewPager extends ViewPager {
    private PagerFragment selected;
    private int selectedPosition = -1;

    public SelectedViewPager(Context context) {
        this(context, null);
    }

    public SelectedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && selected != null) {
                    selected.onPageScrollComplete(selectedPosition);
                }
            }
        });
    }

    /** Tells the page shown now that it is selected (there is no page-change event for the first page). */
    public void setFirstOnPageSelected() {
        post(new Runnable() {
            @Override
            public void run() {
                select(getCurrentItem());
            }
        });
    }

    private void select(int position) {
        PagerFragment page = PagerFragments.at(this, position);
        int oldPosition = selectedPosition;
        if (selected != null && selected != page) {
            selected.onUnSelected(oldPosition);
        }
        selected = page;
        selectedPosition = position;
        if (page != null) {
            page.onSelected(position);
            if (oldPosition != position) {
                page.onPageChange(oldPosition, position);
            }
        }
    }
}
