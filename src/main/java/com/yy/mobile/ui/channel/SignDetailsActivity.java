/*
 * Builds its whole view in code: a vertical column with a title bar, whose left button finishes
 * the page, above a centered text. The text shows the stored status string, or a fixed notice when
 * that string is null or empty. It is read once in onCreate, so a later change shows only when the
 * page is opened again.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.pref.CommonPref;

/**
 * The user's check-in ("sign") state, as the check-in page last reported it.
 */
public class SignDetailsActivity extends BaseActivity {

    /** Where the check-in page's status is kept (see CheckinStatus). */
    private static final String USER_CHECKIN_STATUS = "user_checkin_status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SimpleTitleBar titleBar = new SimpleTitleBar(this);
        titleBar.setTitlte("签到信息");
        titleBar.setLeftBtn(android.R.drawable.ic_menu_revert, v -> finish());
        // The bar is 48 dp high, turned into pixels by the screen density: at density 3.0 that is
        // 144 px.
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        TextView status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        String value = CommonPref.instance().getString(USER_CHECKIN_STATUS);
        status.setText(TextUtils.isEmpty(value) ? "暂无签到信息" : value);
        root.addView(status, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
