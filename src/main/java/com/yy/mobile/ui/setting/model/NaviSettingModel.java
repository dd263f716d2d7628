package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.widget.NaviSettingItemView;

/**
 * A setting row that opens something (a route, a click action): subclasses fill the row in
 * bindData.
 */
public abstract class NaviSettingModel extends SettingModel<NaviSettingItem, NaviSettingItemView> {

    protected abstract void bindData(NaviSettingItem data);

    @Override
    NaviSettingItem bindData() {
        NaviSettingItem item = new NaviSettingItem();
        bindData(item);
        return item;
    }

    @Override
    NaviSettingItemView viewBind(Context context) {
        return new NaviSettingItemView(context);
    }
}
