// Stand-in for the app's SDK: a TextView that can colour a part of the text it is next given.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoBrTextView extends TextView {

    private int spanStart = -1;
    private int spanEnd = -1;
    private int spanColor;

    public NoBrTextView(Context context) {
        super(context);
    }

    public NoBrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoBrTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Characters start (inclusive) to end (exclusive) of the texts set from now on are coloured. */
    public void setTextSpanColor(int start, int end, int color) {
        spanStart = start;
        spanEnd = end;
        spanColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && spanStart >= 0 && spanEnd > spanStart && spanEnd <= text.length()) {
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(spanColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setText(spannable, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}
