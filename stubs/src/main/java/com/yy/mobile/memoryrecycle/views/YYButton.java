// Stand-in for the app's SDK: a plain Button (the app's version recycles its drawables).
package com.yy.mobile.memoryrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class YYButton extends Button {
    public YYButton(Context context) {
        super(context);
    }

    public YYButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
