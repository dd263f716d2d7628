// Stand-in for the app's SDK: a view driven by an MvpPresenter.
package com.yy.mobile.mvp;

public interface MvpView {
}
