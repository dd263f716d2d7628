package com.yy.mobile.ui.setting.item;

import androidx.annotation.NonNull;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.Features;
import com.duowan.mobile.main.feature.wrapper.FeatureWrapper;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;

/**
 * An on/off row for one feature switch (debug settings): shows the feature's name and keeps its
 * value in the feature storage.
 */
public class FeatureBooleanSetting extends BooleanSettingModel<Feature> {

    private final Class<? extends Feature> feature;

    public FeatureBooleanSetting(Class<? extends Feature> feature) {
        this.feature = feature;
        // Without feature storage the wrapper stays null, and the row then shows unchecked.
        if (Features.getStorage() != null) {
            wrapper = new FeatureWrapper<>(Features.getStorage(), feature.getName(), false);
        }
    }

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set(feature.getSimpleName());
        // The full name tells apart features that share a simple name.
        data.subTitle().set(feature.getName());
        data.isCheck().set(wrapper != null ? wrapper.get() : Boolean.FALSE);
    }
}
