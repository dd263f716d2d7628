// Stand-in for the app's SDK: a list container with a load-more footer (loading, or a tappable error tip).
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatusLayout extends FrameLayout {

    private TextView footer;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView footer() {
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setBackgroundColor(0xFFF5F5F5);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        footer.bringToFront();
        return footer;
    }

    public void showLoadMore() {
        TextView view = footer();
        view.setText("加载中...");
        view.setOnClickListener(null);
        view.setVisibility(View.VISIBLE);
    }

    /** The footer says tipsRes (a string resource, or a default when 0); a tap runs listener. */
    public void showErrorPage(int tipsRes, View.OnClickListener listener) {
        TextView view = footer();
        if (tipsRes > 0) {
            view.setText(tipsRes);
        } else {
            view.setText("加载失败，点击重试");
        }
        view.setOnClickListener(listener);
        view.setVisibility(View.VISIBLE);
    }

    public void hideLoadMore() {
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
    }
}
