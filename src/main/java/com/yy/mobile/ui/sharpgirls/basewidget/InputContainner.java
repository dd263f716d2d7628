/*
 * Blocks touches inside this layout for signed-out users: on a press it takes over the gesture and
 * asks the hosting activity to show the login dialog. Signed-in users' touches pass to child views
 * unchanged.
 */
package com.yy.mobile.ui.sharpgirls.basewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.log.MLog;

public class InputContainner extends LinearLayout {

    private static final String TAG = "InputContainner";
    private Context mContext;

    public InputContainner(Context context) {
        super(context);
        mContext = context;
    }

    public InputContainner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!LoginUtil.isLogined()) {
            // 如果没有登陆，进入登陆页面(Dialog的形式)
            if (null != ev && ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Returning true keeps the whole gesture from the children. If the context is not
                // a BaseActivity, the cast fails, the error is logged and the touch passes through
                // to the children.
                try {
                    ((BaseActivity) mContext).showLoginDialog();
                    return true;
                } catch(Exception e) {
                    MLog.error(TAG, e);
                    return false;
                }
            }
        }
        return false;
    }

}
