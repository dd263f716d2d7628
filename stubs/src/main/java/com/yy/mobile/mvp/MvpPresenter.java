// Stand-in for the app's SDK: presenter bound to one view between attachView and detachView.
package com.yy.mobile.mvp;

public class MvpPresenter<V extends MvpView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and lets the presenter release what it holds. */
    public void detachView() {
        view = null;
        onDestroy();
    }

    public V getView() {
        return view;
    }

    protected void onDestroy() {
    }
}
