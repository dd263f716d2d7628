/*
 * Hosts the user-profile screen: the activity inflates a common container layout and places a
 * single OnepieceUserInfoFragment into it, handing over the launching intent's extras as the
 * fragment's arguments. The Route annotation registers the screen under its path for navigation.
 */
package com.yy.mobile.ui.onepiece.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;

@Route(path = "/onepiece/OnepieceUserInfoActivity", name = "一件用户信息")
@RouteDoc(desc = "一件用户资料页面",minVer = "7.16.0",eg = "yymobile://onepiece/OnepieceUserInfoActivity")
public class OnepieceUserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_actionbar_common_layout);
        OnepieceUserInfoFragment fragment = new OnepieceUserInfoFragment();
        // The fragment reads "uid" from these extras in its onCreate, so callers must put the uid
        // as a long in the intent.
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction run even if state has already been saved,
        // at the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss();
    }
}
