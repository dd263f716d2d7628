// Stand-in for the app's SDK: the MVP base fragment (router arguments injected, presenter made by the view's $$PresenterBinder, bus events bound while created).
package com.yy.mobile.ui.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.sniper.api.mvp.PresenterBinder;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

public class BaseFragment<P extends MvpPresenter<V>, V extends MvpView> extends RxFragment
        implements MvpView, EventCompat {

    private P mPresenter;
    private PresenterBinder<P, Object> mPresenterBinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        bindPresenter();
        onEventBind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onEventUnBind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mPresenterBinder != null) {
            mPresenterBinder.unbindPresenter();
        }
        mPresenter = null;
    }

    @SuppressWarnings("unchecked")
    private void bindPresenter() {
        mPresenterBinder = (PresenterBinder<P, Object>) PresenterBinders.create(getClass());
        if (mPresenterBinder != null) {
            mPresenter = mPresenterBinder.bindPresenter(this);
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
    }

    /** The presenter that this view's $$PresenterBinder made, or null when it has none. */
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
