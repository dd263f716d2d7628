// Stand-in for the nested-touch library: a vertical layout whose first child (the head) scrolls away under nested
// scrolling of the content until only stickyOffsetHeight of it is left; the content below fills the rest.
package mobile.yy.com.nestedtouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StickyNestedLayout extends LinearLayout {
    public interface OnScrollListener {
        void onScroll(StickyNestedLayout view, int scrollX, int scrollY);
    }

    private final List<OnScrollListener> listeners = new ArrayList<>();
    private int stickyOffsetHeight;

    public StickyNestedLayout(Context context) {
        this(context, null);
    }

    public StickyNestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStickyOffsetHeight(int height) {
        stickyOffsetHeight = height;
        requestLayout();
    }

    public int getHeadViewHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        listeners.add(listener);
    }

    private int maxScroll() {
        return Math.max(0, getHeadViewHeight() - stickyOffsetHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            View content = getChildAt(getChildCount() - 1);
            int h = Math.max(0, getMeasuredHeight() - stickyOffsetHeight);
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideHead = dy > 0 && getScrollY() < maxScroll();
        boolean showHead = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHead || showHead) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(this, l, t);
        }
    }
}
