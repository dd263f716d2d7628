// Stand-in for the app's SDK: the base fragment for Kotlin screens without a presenter.
package com.yy.mobile.ui

import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView

open class BaseFragmentKt : BaseLinkFragment<MvpPresenter<MvpView>, MvpView>()
