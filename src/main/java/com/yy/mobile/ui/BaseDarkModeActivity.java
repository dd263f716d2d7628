/*
 * When the device is in dark mode, sets up an immersion bar that fits system windows with white
 * status and navigation bars and returns true; otherwise it returns false without touching the
 * bar.
 */
package com.yy.mobile.ui;

import com.yy.immersion.ImmersionBar;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.ScreenUtil;

/**
 * 深色模式
 */
public abstract class BaseDarkModeActivity extends BaseActivity<MvpPresenter<MvpView>, MvpView> {

    @Override
    protected boolean handleStatusBar() {
        if (ScreenUtil.isInDarkMode()) {
            // The built bar is kept in the inherited immersionBar field.
            immersionBar = ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarColor(R.color.color_white)
                    .navigationBarColor(R.color.color_white)
                    .init();
            return true;
        } else {
            return false;
        }
    }
}
