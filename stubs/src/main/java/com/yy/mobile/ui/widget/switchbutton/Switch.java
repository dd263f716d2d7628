// Stand-in for the app's SDK: an on/off switch.
package com.yy.mobile.ui.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
