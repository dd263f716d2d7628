package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.mobile.ui.setting.item.BaseSettingItem;
import com.yy.mobile.ui.setting.item.ISettingListItem;

/**
 * The view of one setting row: a subclass builds its views in initView and binds a row's data in
 * initData.
 */
public abstract class SettingItemView<T extends BaseSettingItem> extends FrameLayout implements ISettingListItem<T> {

    protected TextView mTitle;
    protected TextView mSubTitle;
    protected T mData;

    public SettingItemView(Context context) {
        super(context);
        // initView runs from the base constructor, before subclass fields are initialized, so it
        // must not rely on them.
        initView(LayoutInflater.from(context));
    }

    /** Builds (usually inflates into this view) the row's views and gives the root. */
    protected abstract View initView(LayoutInflater inflater);

    /** Shows the row's data and follows its changes. */
    protected abstract void initData(T data);

    @Override
    public void setData(T data) {
        mData = data;
        // Null data is stored but not bound, so the view keeps showing what it showed before.
        if (data != null) {
            initData(data);
        }
    }

    @Override
    public T getData() {
        return mData;
    }
}
