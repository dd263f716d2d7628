/*
 * A refresh layout that answers vertical scroll queries with the state of its most recent nested
 * scrolling child. Enclosing views then see whether the inner list can still scroll, rather than
 * the layout's own state. Overscroll bounce is disabled and nested scrolling enabled once
 * inflated.
 */
package com.yy.mobile.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 适配刷新子View与父布局的滑动冲突
 */
public class RefreshLayoutCompatScroll extends SmartRefreshLayout {

    /**
     * Null until the first nested pre-scroll. After that it holds the latest child and is never
     * cleared.
     */
    private View target = null;

    public RefreshLayoutCompatScroll(Context context) {
        super(context);
    }

    public RefreshLayoutCompatScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayoutCompatScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setNestedScrollingEnabled(true);
        setEnableOverScrollBounce(false);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (target != null) {
            // Delegates to the child, so asking whether this layout can scroll up returns the
            // inner list's answer.
            return ViewCompat.canScrollVertically(target, direction);
        }
        return super.canScrollVertically(direction);
    }

    public View getNestedChildTarget() {
        return target;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Recorded before super handles the pre-scroll, so the delegation uses the latest child.
        this.target = target;
        super.onNestedPreScroll(target, dx, dy, consumed);
    }
}
