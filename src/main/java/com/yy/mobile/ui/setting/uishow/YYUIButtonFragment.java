/*
 * Demo screen for the button component that only inflates its layout with no root and attaches no
 * listeners, so everything shown comes from that layout resource; newInstance returns a plain new
 * instance.
 */
package com.yy.mobile.ui.setting.uishow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;

/**
 * <p/>
 * YYButton 组件效果展示
 */
public class YYUIButtonFragment extends BaseLinkFragment {

    public YYUIButtonFragment() {
    }

    public static YYUIButtonFragment newInstance() {
        return new YYUIButtonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.yyuibutton_fragment, null);

    }

}
