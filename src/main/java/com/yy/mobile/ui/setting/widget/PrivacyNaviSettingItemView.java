/*
 * Variant of NaviSettingItemView that only swaps in a different row layout. All binding and click
 * handling is inherited, so its layout must carry the same view ids.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yy.mobile.plugin.main.R;

/**
 * {@link NaviSettingItemView} 隐私设置的样式（三层的item）
 *
 */

public class PrivacyNaviSettingItemView extends NaviSettingItemView {

    public PrivacyNaviSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_privacy_setting_arrow_item, this);
    }

}
