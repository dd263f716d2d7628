// Stand-in for the app's SDK: a base activity shown as a dialog-style window over the one below.
package com.yy.mobile.ui;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

public class DialogBaseActivity extends BaseActivity<MvpPresenter<MvpView>, MvpView> {
}
