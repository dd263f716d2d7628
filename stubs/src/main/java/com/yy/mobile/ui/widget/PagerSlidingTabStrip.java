// Stand-in for the app's SDK: a scrolling row of tabs (the pager's page titles) with an indicator under the selected one and optional red dots.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Told of the pager's scrolling and of page changes (with the page left). */
    public interface SlidingTabListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int oldPosition, int position);

        default void onPageScrollStateChanged(int state) {
        }
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private SlidingTabListener listener;
    private int currentPosition;
    private float currentOffset;
    private int indicatorHeight;
    private int tabBackground;
    private int tabPadding;
    private int textSizeSp = 15;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private boolean shouldExpand;
    private boolean fadeEnabled;
    private boolean useFadeEffect;
    private boolean newStyle;
    private float zoomMax;
    private int offset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(0xFFFFDD00);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int old = selected;
                selected = position;
                updateTabStyles();
                if (listener != null) {
                    listener.onPageSelected(old, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        selected = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    private int selected;

    public void setOnPageChangeListener(SlidingTabListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setPadding(tabPadding, 0, tabPadding, 0);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View red = new View(getContext());
            red.setBackgroundColor(0xFFFF3B30);
            red.setVisibility(View.GONE);
            tab.addView(red, new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END));
            if (tabBackground != 0) {
                tab.setBackgroundResource(tabBackground);
            }
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            title.setTypeface(typeface, i == selected && newStyle ? Typeface.BOLD : typefaceStyle);
            float scale = i == selected ? 1f + zoomMax : 1f;
            title.setScaleX(scale);
            title.setScaleY(scale);
            title.setAlpha(i == selected || !(fadeEnabled || useFadeEffect) ? 1f : 0.6f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0 || indicatorHeight <= 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float left = tab.getLeft();
        float right = tab.getRight();
        if (currentOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + currentOffset * (next.getLeft() - left);
            right = right + currentOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right - offset, getHeight(), indicatorPaint);
    }

    /** Shows or hides the red dot of the tab at position. */
    public void showOrHideRed(int position, boolean show) {
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1)
                    .setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public int getCurrentPosition() {
        return pager == null ? currentPosition : pager.getCurrentItem();
    }

    /** Keeps the indicator this many pixels short of the tab's right edge. */
    public void minusOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setTabBackground(int resId) {
        tabBackground = resId;
        notifyDataSetChanged();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    public void setTextSize(int sp) {
        textSizeSp = sp;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int px) {
        tabPadding = px;
        notifyDataSetChanged();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
        updateTabStyles();
    }

    public void setUseFadeEffect(boolean use) {
        useFadeEffect = use;
        updateTabStyles();
    }

    /** How much larger (0.1 = 10%) the selected tab's title is. */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        updateTabStyles();
    }

    /** The selected title in bold. */
    public void setNewStyle(boolean newStyle) {
        this.newStyle = newStyle;
        updateTabStyles();
    }
}
