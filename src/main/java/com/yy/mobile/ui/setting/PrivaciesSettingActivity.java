package com.yy.mobile.ui.setting;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.privacy.AddFriendSettingModel;
import com.yy.mobile.ui.setting.model.privacy.PrivacySettingEntity;
import com.yy.mobile.ui.setting.model.privacy.PrivacySettingModel;
import com.yy.mobile.ui.setting.model.privacy.PrivacySettingRepo;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;

/**
 * Privacy settings: one row per entry of PrivacySettingRepo, in its order. A permission row
 * opens that permission's detail page (or asks for it), the add-friend row the IM page that sets
 * who may add the user, and the recommend-live row is a switch.
 */
public class PrivaciesSettingActivity extends BaseSettingActivity {

    @Override
    protected String title() {
        return getString(R.string.privacy_setting_title);
    }

    @Override
    protected void initContent() {
        BaseSettingItemGroup group = new BaseSettingItemGroup();
        // Rows follow the repo's order, and all of them go into one group, so they share one card.
        for (PrivacySettingEntity entity : PrivacySettingRepo.INSTANCE.getPrivacies()) {
            switch (entity.getType()) {
                case ADD_FRIEND:
                    group.addItem(new AddFriendSettingModel(entity, this));
                    break;
                case RECOMMEND_LIVE:
                    group.addItem(new RecLiveCloseableSetting(entity));
                    break;
                // Any type other than these two gets a plain permission row.
                default:
                    group.addItem(new PrivacySettingModel(entity, this));
                    break;
            }
        }
        SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(group);
        content.addView(itemGroup);
    }
}
