/*
 * Builds the message-notification settings page by stacking groups of setting items into the
 * content container from BaseSettingActivity. Each BaseSettingItemGroup holds items and optional
 * bottom tips, and a SettingItemGroup view created for it is added to the content. Groups appear
 * in the order they are added.
 */
package com.yy.mobile.ui.setting;

import com.duowan.mobile.main.kinds.Kinds;
import com.yy.mobile.abtest.GameBlack.GameBlackCallABTest;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.msgnotice.BroadcastRemindManagerItem;
import com.yy.mobile.ui.setting.model.msgnotice.DisturbSetting;
import com.yy.mobile.ui.setting.model.msgnotice.GameOpenBlackSetting;
import com.yy.mobile.ui.setting.model.msgnotice.GreetingSettingItem;
import com.yy.mobile.ui.setting.model.msgnotice.MsgNoticeSetting;
import com.yy.mobile.ui.setting.model.msgnotice.NoticeShowSetting;
import com.yy.mobile.ui.setting.model.msgnotice.PublishMomentPushSetting;
import com.yy.mobile.ui.setting.model.msgnotice.VibrateSetting;
import com.yy.mobile.ui.setting.model.msgnotice.VoiceSetting;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;

public class MsgNoticeActivity extends BaseSettingActivity{
    private static final String TAG = "MsgNoticeActivity";
    @Override
    protected String title() {
        return getString(R.string.str_msg_notice);
    }

    /**
     * The greeting group and the last three groups are always added; the login group and the game
     * group depend on login state and on the GameBlackCallABTest result.
     */
    @Override
    protected void initContent() {

        BaseSettingItemGroup groupGreeting = new BaseSettingItemGroup();
        groupGreeting.addItem(new GreetingSettingItem());
        SettingItemGroup itemGroupGreeting = SettingItemGroup.newInstance(this);
        itemGroupGreeting.setData(groupGreeting);
        content.addView(itemGroupGreeting);

        // The broadcast, moment-push and do-not-disturb items are added only for a logged-in user.
        if (isLogined()) {
            BaseSettingItemGroup group = new BaseSettingItemGroup();
            group.addItem(new BroadcastRemindManagerItem());
            group.addItem(new PublishMomentPushSetting());
            group.addItem(new DisturbSetting());

            group.setBottomTips(getString(R.string.str_setting_disturb_msg_off));
            SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
            itemGroup.setData(group);
            content.addView(itemGroup);
        }

        // The game group is added only when the experiment obtained through Kinds reports that the
        // call entrance should be shown.
        if (Kinds.of(GameBlackCallABTest.class).isShowCallEntrance()) {
            BaseSettingItemGroup groupGame = new BaseSettingItemGroup();
            groupGame.addItem(new GameOpenBlackSetting());
            groupGame.setBottomTips(getString(R.string.str_setting_game_open_black));
            SettingItemGroup itemGroupGame = SettingItemGroup.newInstance(this);
            itemGroupGame.setData(groupGame);
            content.addView(itemGroupGame);
        }

        BaseSettingItemGroup group1 = new BaseSettingItemGroup();
        group1.addItem(new MsgNoticeSetting());
        group1.addItem(new NoticeShowSetting());
        SettingItemGroup itemGroup1 = SettingItemGroup.newInstance(this);
        itemGroup1.setData(group1);
        content.addView(itemGroup1);

        // No items are added to this group before it is placed in the content.
        BaseSettingItemGroup group2 = new BaseSettingItemGroup();
        SettingItemGroup itemGroup2= SettingItemGroup.newInstance(this);
        itemGroup2.setData(group2);
        content.addView(itemGroup2);

        BaseSettingItemGroup group3 = new BaseSettingItemGroup();
        group3.addItem(new VoiceSetting());
        group3.addItem(new VibrateSetting());
        group3.setBottomTips(getString(R.string.im_msg_notice_tip));
        SettingItemGroup itemGroup3= SettingItemGroup.newInstance(this);
        itemGroup3.setData(group3);
        content.addView(itemGroup3);
    }

}
