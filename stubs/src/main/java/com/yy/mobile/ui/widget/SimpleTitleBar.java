// Stand-in for the app's SDK: a title bar with a left area, a centre title and a right area, and a line below.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SimpleTitleBar extends FrameLayout {

    private final FrameLayout leftLayout;
    private final FrameLayout centerLayout;
    private final FrameLayout rightLayout;
    private final TextView centerTitle;
    private final View bottomLine;
    private boolean considerStatusBar;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftLayout = new FrameLayout(context);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        centerLayout = new FrameLayout(context);
        addView(centerLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        rightLayout = new FrameLayout(context);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        centerTitle = new TextView(context);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTitle.setTextColor(0xFF333333);
        centerTitle.setGravity(Gravity.CENTER);
        centerTitle.setSingleLine(true);
        centerLayout.addView(centerTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFE5E5E5);
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    public void setTitlte(CharSequence title) {
        centerTitle.setText(title);
        showCenter(centerTitle);
    }

    public void setTitlte(CharSequence title, int color) {
        setTitlte(title);
        centerTitle.setTextColor(color);
    }

    public void setTitlte(CharSequence title, int color, int gravity) {
        setTitlte(title, color);
        centerTitle.setGravity(gravity);
    }

    /** Shows title in the centre; gives the view that shows it. */
    public View setViewTitle(String title) {
        setTitlte(title);
        return centerTitle;
    }

    public TextView getCenterTitleTextView() {
        return centerTitle;
    }

    public void setCenterView(View view) {
        centerLayout.removeAllViews();
        if (view != null) {
            centerLayout.addView(view);
        }
    }

    public void setCenterOnClickListener(View.OnClickListener listener) {
        centerLayout.setOnClickListener(listener);
    }

    public void setLeftBtn(int drawableRes, View.OnClickListener listener) {
        setLeftView(imageButton(drawableRes, listener));
    }

    public void setRightBtn(int drawableRes, View.OnClickListener listener) {
        setRightView(imageButton(drawableRes, listener));
    }

    public void setLeftView(View view) {
        replace(leftLayout, view);
    }

    public void setRightView(View view) {
        replace(rightLayout, view);
    }

    /** Puts the layout into the left area; gives the inflated view. */
    public View setLeftLayout(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, leftLayout, false);
        setLeftView(view);
        return view;
    }

    /** Puts the layout into the right area; gives the inflated view. */
    public View setRightLayout(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, rightLayout, false);
        setRightView(view);
        return view;
    }

    public View getRightView() {
        return rightLayout.getChildCount() > 0 ? rightLayout.getChildAt(0) : null;
    }

    public void setBottomLineVisibility(boolean visible) {
        bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The background colour, from a colour resource; 0 (no colour given) keeps the current background. */
    public void setBg(int colorRes) {
        if (colorRes != 0) {
            setBackgroundColor(getResources().getColor(colorRes));
        }
    }

    /** Whether the bar reaches under the status bar (padding its top by the status bar's height). */
    public void setConsiderStatusBar(boolean consider) {
        if (considerStatusBar == consider) {
            return;
        }
        considerStatusBar = consider;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setPadding(getPaddingLeft(), consider ? getPaddingTop() + height : Math.max(0, getPaddingTop() - height),
                getPaddingRight(), getPaddingBottom());
    }

    private void showCenter(View view) {
        if (view.getParent() != centerLayout) {
            setCenterView(view);
        }
    }

    private ImageView imageButton(int drawableRes, View.OnClickListener listener) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(drawableRes);
        button.setScaleType(ImageView.ScaleType.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        button.setPadding(pad, 0, pad, 0);
        button.setOnClickListener(listener);
        return button;
    }

    private static void replace(ViewGroup area, View view) {
        area.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            area.addView(view);
        }
    }
}
