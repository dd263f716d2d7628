/*
 * MVP view with callbacks for the loading and empty-data states.
 */
package com.yy.mobile.ui.profile.view;

import com.yy.mobile.mvp.MvpView;

public interface IRequestStatusView extends MvpView {
    void hideLoadingView();

    void showNoDataView();
}
