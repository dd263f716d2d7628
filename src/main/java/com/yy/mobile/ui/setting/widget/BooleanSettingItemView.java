/*
 * Row view with a title, an optional subtitle and a switch, bound to a BooleanSettingItem. Tapping
 * anywhere on the row toggles the switch. Every switch change, whether by touch or not, is written
 * back into the item's check value, together with whether touch caused it. initData copies the
 * item's values into the widgets.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;

/**
 * 选择为{@link BooleanSettingItem}的{@link SettingItemView}的View层
 *
 * 实现了一个可以开关的块属性块.（格式跟{@link NaviSettingItemView}一致)
 *
 */
public class BooleanSettingItemView extends SettingItemView<BooleanSettingItem> {

    private SwitchButton switchButton;

    public BooleanSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflating with this as the root attaches the layout to this view, so root is this view
        // itself and the lookups below search its children.
        View root = inflater.inflate(R.layout.activity_setting_toggle_item, this);
        final View rootView = root;
        switchButton = (SwitchButton) root.findViewById(R.id.mobpush_switch);

        mTitle = (TextView) rootView.findViewById(R.id.setting_item_title);
        mSubTitle = (TextView) rootView.findViewById(R.id.setting_item_subtitle);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchButton.toggle();
            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isChangeByTouch) {
                // The touch flag is stored before the checked value, so it is already set when the
                // new value is written.
                mData.setIsChangeByTouch(isChangeByTouch);
                mData.isCheck().set(isChecked);
            }
        });
        return root;
    }

    @Override
    protected void initData(final BooleanSettingItem item) {

        item.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isChecked) {
                // A null value is shown as off.
                boolean isCheck = isChecked != null ? isChecked : false;
                switchButton.setChecked(isCheck);
            }
        });

        item.title().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence data) {
                mTitle.setText(data);
            }
        });

        item.subTitle().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence subTitle) {
                // A null subtitle hides the line entirely rather than showing empty text.
                if (subTitle == null) {
                    mSubTitle.setVisibility(View.GONE);
                } else {
                    mSubTitle.setVisibility(View.VISIBLE);
                    mSubTitle.setText(subTitle);
                }
            }
        });
    }

    public void setSwitch(boolean isCheck) {
        switchButton.setChecked(isCheck);
    }
}
