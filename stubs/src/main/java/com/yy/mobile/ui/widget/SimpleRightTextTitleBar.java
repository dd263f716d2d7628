// Stand-in for the app's SDK: a SimpleTitleBar whose right area can be a text button.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SimpleRightTextTitleBar extends SimpleTitleBar {

    public SimpleRightTextTitleBar(Context context) {
        super(context);
    }

    public SimpleRightTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRightTextTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView setRightText(CharSequence text, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = view.getPaddingLeft() + 24;
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(listener);
        setRightView(view);
        return view;
    }
}
