package com.yy.mobile.ui.setting.widget;

/**
 * Told of a tap on a row of a setting card.
 */
public interface SettingItemClickListener {
}
