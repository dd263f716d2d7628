// Stand-in for the app's SDK: the loading status page.
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadingFragment extends AbsStatusFragment {

    public static LoadingFragment newInstance(int imgRes, int messageRes) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMG, imgRes);
        args.putInt(KEY_MSG, messageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int msg = args == null ? 0 : args.getInt(KEY_MSG);
        return statusView(true, 0, text(msg, "加载中..."));
    }
}
