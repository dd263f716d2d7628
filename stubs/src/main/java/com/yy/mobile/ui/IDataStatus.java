// Stand-in for the app's SDK: a screen that shows the loading / reload / no-data / network-error status pages.
package com.yy.mobile.ui;

import android.view.View;

public interface IDataStatus {

    void showLoading();

    void showReload();

    void showNoData();

    /** The no-data page inside view (the screen's own view when null) with this icon, text and tap action. */
    void showNoData(View view, int resId, CharSequence text, View.OnClickListener onClickListener);

    void showNetworkErr();

    void hideStatus();
}
