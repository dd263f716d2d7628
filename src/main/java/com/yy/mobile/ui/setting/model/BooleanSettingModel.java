/*
 * Base for on/off setting rows. The no-argument bindData, called from bindView, builds a fresh
 * BooleanSettingItem and lets the subclass fill in its title, initial state and own listeners. It
 * then subscribes to the item's isCheck value, so each change is stored through the feature
 * wrapper when one is set and then reported through onValueChange.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.wrapper.FeatureWrapper;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.widget.BooleanSettingItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 可以通过取data的isCheck方法获取开关状态
 * @param <T>
 */

public abstract class BooleanSettingModel<T extends Feature> extends SettingModel<BooleanSettingItem, BooleanSettingItemView> {

    /**
     * Stays null unless a subclass assigns it; while null, changes are not stored by this class.
     */
    protected FeatureWrapper<T, Boolean> wrapper;

    protected abstract void bindData(@NotNull BooleanSettingItem data);

    @Override
    public BooleanSettingItemView viewBind(Context context) {
        return new BooleanSettingItemView(context);
    }

    @Override
    BooleanSettingItem bindData() {
        BooleanSettingItem data = new BooleanSettingItem();
        // The subclass fills the item first, so its own isCheck listener is registered before the
        // one below.
        bindData(data);
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                if (wrapper != null) {
                    wrapper.store(isCheck);
                }
                onValueChange();
            }
        });
        return data;
    }

    /**
     * Hook run after each isCheck change, after the wrapper store; by default it does nothing.
     */
    protected void onValueChange() {
        // do nothing
    }
}
