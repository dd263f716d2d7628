/*
 * Base screen for settings pages. It inflates a shared template and sets up a title bar whose back
 * button closes the screen. It then looks up the LinearLayout that holds the items and calls
 * initContent so that subclasses can fill it. Subclasses change the heading by overriding title().
 */
package com.yy.mobile.ui.setting.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class BaseSettingActivity extends BaseDarkModeActivity {

    private static final String TAG = "BaseSettingActivity";

    protected LinearLayout content;
    private SimpleTitleBar mTitleBar;

    /**
     * The order matters: content must be looked up after setContentView and before initContent, or
     * a subclass adding items in initContent would find content null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_template);
        initTitleBar();
        content = (LinearLayout) findViewById(R.id.setting_content);
        initContent();
    }

    /**
     * Empty hook, run at the end of onCreate once content is set; subclasses add their item views
     * here.
     */
    protected void initContent() {

    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(title());
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Heading shown in the title bar; it is read once, during onCreate.
     */
    protected String title() {
        return "设置";
    }
}
