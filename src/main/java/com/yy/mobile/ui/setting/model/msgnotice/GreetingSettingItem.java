package com.yy.mobile.ui.setting.model.msgnotice;

/**
 * The greeting ("say hi") message notice switch of the message notice settings; the switch itself
 * is {@link SayHiSetting}.
 */
public class GreetingSettingItem extends SayHiSetting {
}
