/*
 * Hosts a TopicListFragment in its content area under a title bar whose back button closes the
 * activity. Tapping the bar's center asks the fragment, through IRefreshToHead, to jump to the top
 * and reload.
 */
package com.yy.mobile.ui.home.navto;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;

/**
 * 直播相关其他页面
 */
public class TopicListActivity extends BaseActivity {

    /**
     * Set only when the hosted fragment implements IRefreshToHead, so the title click must check
     * it for null.
     */
    private IRefreshToHead iRefreshToHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_living_other_page);
        SimpleTitleBar bar = (SimpleTitleBar) findViewById(R.id.living_other_page_bar);
        bar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.setTitlte("专题");
        bar.setCenterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != iRefreshToHead) {
                    iRefreshToHead.refreshData();
                }
            }
        });
        Fragment fragment = TopicListFragment.newInstance();
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of it not being kept on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.living_other_page_content, fragment).commitAllowingStateLoss();
        if (fragment instanceof IRefreshToHead) {
            iRefreshToHead = (TopicListFragment) fragment;
        }
    }
}
