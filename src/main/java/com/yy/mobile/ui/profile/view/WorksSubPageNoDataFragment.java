/*
 * Shows a works sub-page's empty-state tip as a centred text view that fills its parent. The tip
 * travels in the fragment's arguments, so it is still there when the system recreates the
 * fragment.
 */
package com.yy.mobile.ui.profile.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The empty state of a works sub-page (small videos, replays, bright points): its tip, centered.
 */
public class WorksSubPageNoDataFragment extends Fragment {
    private static final String KEY_TIP = "key_tip";

    public static WorksSubPageNoDataFragment newInstance(String tip) {
        WorksSubPageNoDataFragment fragment = new WorksSubPageNoDataFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TIP, tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built in code rather than inflated; the text view is the whole layout.
        TextView tip = new TextView(inflater.getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without arguments, or without a tip in them, the text is null and the view shows
        // nothing.
        tip.setText(getArguments() != null ? getArguments().getString(KEY_TIP) : null);
        return tip;
    }
}
