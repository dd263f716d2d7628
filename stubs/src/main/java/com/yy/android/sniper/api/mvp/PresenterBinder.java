// Stand-in for the Sniper framework: a view's generated $$PresenterBinder creates and drops its presenter.
package com.yy.android.sniper.api.mvp;

public interface PresenterBinder<P, V> {
    P bindPresenter(V view);

    void unbindPresenter();
}
