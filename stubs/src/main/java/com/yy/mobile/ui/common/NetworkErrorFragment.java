// Stand-in for the app's SDK: the network error status page.
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NetworkErrorFragment extends AbsStatusFragment {

    public static NetworkErrorFragment newInstance() {
        return new NetworkErrorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = statusView(false, 0, "网络不给力，点击重试");
        view.setOnClickListener(mRetryListener);
        return view;
    }
}
