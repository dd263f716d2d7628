// Stand-in for the app's SDK: the base activity for Kotlin screens without a presenter.
package com.yy.mobile.ui

import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView

open class BaseActivityKt : BaseActivity<MvpPresenter<MvpView>, MvpView>()
