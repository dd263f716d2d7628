// Stand-in for the app's SDK: the "no data" status page.
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NoDataFragment extends AbsStatusFragment {

    public static NoDataFragment newInstance(int imgRes, String message) {
        NoDataFragment fragment = new NoDataFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMG, imgRes);
        args.putString(KEY_MSG, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int img = args == null ? 0 : args.getInt(KEY_IMG);
        String msg = args == null ? null : args.getString(KEY_MSG);
        View view = statusView(false, img, msg == null ? "暂无数据" : msg);
        view.setOnClickListener(mRetryListener);
        return view;
    }
}
