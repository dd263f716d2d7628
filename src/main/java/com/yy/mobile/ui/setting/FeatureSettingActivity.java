/*
 * Settings screen with one boolean toggle row for each feature class that Features reports.
 * initContent wraps a FeatureBooleanSetting for each class in a single BaseSettingItemGroup, in
 * list order. It binds that group to a SettingItemGroup view and adds the view to the inherited
 * content container.
 */
package com.yy.mobile.ui.setting;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.Features;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.item.FeatureBooleanSetting;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;

import java.util.List;

public class FeatureSettingActivity extends BaseSettingActivity {

    @Override
    protected String title() {
        return getString(R.string.str_setting_feature);
    }

    @Override
    protected void initContent() {
        BaseSettingItemGroup group = new BaseSettingItemGroup();

        // An empty list still adds a group view, just with no rows.
        List<Class<? extends Feature>> classList = Features.getFeatures();
        for (Class<? extends Feature> feature : classList) {
            FeatureBooleanSetting item = new FeatureBooleanSetting(feature);
            group.addItem(item);
        }

        SettingItemGroup settingItemGroup = SettingItemGroup.newInstance(this);
        settingItemGroup.setData(group);

        content.addView(settingItemGroup);
    }


}
