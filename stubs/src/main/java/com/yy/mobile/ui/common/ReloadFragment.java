// Stand-in for the app's SDK: the "tap to reload" status page.
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ReloadFragment extends AbsStatusFragment {

    public static ReloadFragment newInstance(int imgRes, int messageRes) {
        ReloadFragment fragment = new ReloadFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMG, imgRes);
        args.putInt(KEY_MSG, messageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int img = args == null ? 0 : args.getInt(KEY_IMG);
        int msg = args == null ? 0 : args.getInt(KEY_MSG);
        View view = statusView(false, img, text(msg, "加载失败，点击重试"));
        view.setOnClickListener(mRetryListener);
        return view;
    }
}
